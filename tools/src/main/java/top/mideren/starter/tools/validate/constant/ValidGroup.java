package top.mideren.starter.tools.validate.constant;

/**
 * @description: 校验分组
 */
public class ValidGroup {

    /**
     * Empty marker interfaces that only name a validation group.
     */
    public static interface Create{}

    public static interface Update{}

}
