/*
 * Binds the square.distribution settings: ZooKeeper support is off by default and Redis locking
 * on, and the test switches them through zookeeper.open and redis.open.
 */
package top.mideren.starter.distribution.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 分布式配置，前缀 square.distribution
 */
@Data
@ConfigurationProperties(prefix = "square.distribution")
public class SquareDistributionProperties {

    private Zookeeper zookeeper = new Zookeeper();

    private Redis redis = new Redis();

    @Data
    public static class Zookeeper {
        private boolean open;
        /**
         * Connect string; the test points it at an in-process server's address.
         */
        private String zookeeperUrl = "127.0.0.1:2181";
        private int sessionTimeout = 60000;
        private int connectTimeout = 15000;
        private int maxRetry = 3;
    }

    @Data
    public static class Redis {
        private boolean open = true;
    }
}
