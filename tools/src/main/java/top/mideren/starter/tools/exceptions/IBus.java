package top.mideren.starter.tools.exceptions;

/**
 * @description: 浮动错误提示
 */
public interface IBus {

    /**
     * Pairs a numeric error code with its message text.
     */
    int getCode();

    String getMsg();

}
