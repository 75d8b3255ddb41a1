/*
 * Carries one error log entry as its source, such as the map built by ExceptionAdvice.
 */
package top.mideren.starter.log.event;

import java.util.Map;

import org.springframework.context.ApplicationEvent;

/**
 * 异常日志事件，source 为日志内容
 */
public class ErrorLogEvent extends ApplicationEvent {

    public ErrorLogEvent(Map<String, Object> source) {
        super(source);
    }
}
