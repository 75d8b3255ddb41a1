/*
 * Receives error and API log events and takes each event's source as a string-keyed map. It stamps
 * that map with the configured application name and forwards it to the log service, through
 * saveError for errors and saveApi for API calls.
 */
package top.mideren.starter.log.listener;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

import top.mideren.starter.log.event.ApiLogEvent;
import top.mideren.starter.log.event.ErrorLogEvent;
import top.mideren.starter.log.properties.SquareLogProperties;
import top.mideren.starter.log.service.ILogService;

/**
 * @description: 事件监听者
 */
@Component
public class PublishEventListener {

    @Resource
    private ILogService logService;

    @Resource
    private SquareLogProperties squareLogProperties;


    @EventListener(ErrorLogEvent.class)
    public void onApplicationEvent(ErrorLogEvent event) {
        // The source map is changed in place, so it must be mutable, and any existing appName
        // entry is overwritten.
        Map<String, Object> source = (Map<String, Object>) event.getSource();
        source.put("appName", squareLogProperties.getAppName());
        logService.saveError(source);
    }

    @EventListener(ApiLogEvent.class)
    public void onApplicationEvent(ApiLogEvent event) {
        Map<String, Object> source = (Map<String, Object>) event.getSource();
        source.put("appName", squareLogProperties.getAppName());
        logService.saveApi(source);
    }
}
