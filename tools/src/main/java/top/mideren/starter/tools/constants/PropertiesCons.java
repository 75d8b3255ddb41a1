package top.mideren.starter.tools.constants;

/**
 * @description: 配置属性类常量
 */
public class PropertiesCons {
    /**
     * Shared root, so property prefixes read as square.log and square.netty.
     */
    private static final String ROOT_PREFIX = "square";

    public interface Log {
        String LOG_PROPERTIES = ROOT_PREFIX + ".log";
    }

    public interface Netty {
        String NETTY_PROPERTIES = ROOT_PREFIX + ".netty";
    }
}
