/*
 * Marks a method for API logging; runtime retention lets the value be read during calls, and it
 * shows as value= in the log.
 */
package top.mideren.starter.log.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口日志，value 为接口的说明
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OperatorLogAnnotation {

    String value();
}
