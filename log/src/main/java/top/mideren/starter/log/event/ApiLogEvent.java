/*
 * Carries one API log entry as its event source, a map of field names to values.
 */
package top.mideren.starter.log.event;

import java.util.Map;

import org.springframework.context.ApplicationEvent;

/**
 * 接口日志事件，source 为日志内容
 */
public class ApiLogEvent extends ApplicationEvent {

    public ApiLogEvent(Map<String, Object> source) {
        super(source);
    }
}
