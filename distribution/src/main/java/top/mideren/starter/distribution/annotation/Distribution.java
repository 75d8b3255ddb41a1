package top.mideren.starter.distribution.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义注解，设置分布式的key
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Distribution {

    /**
     * 分布式的key
     *
     * @return string
     */
    String value() default "lock";
}
