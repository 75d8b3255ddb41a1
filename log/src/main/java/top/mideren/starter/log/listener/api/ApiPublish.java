/*
 * Stores the publisher Spring hands this bean in a static field, so static publish can emit API
 * log events without injection.
 */
package top.mideren.starter.log.listener.api;

import java.util.Map;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;

import top.mideren.starter.log.event.ApiLogEvent;
import top.mideren.starter.tools.tools.json.impl.FJsonUtil;

/**
 * 接口日志发布，保存 Spring 交给它的事件发布者
 */
public class ApiPublish implements ApplicationEventPublisherAware {

    private static ApplicationEventPublisher publisher;

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
        publisher = applicationEventPublisher;
    }

    /**
     * Writes the result as JSON into the caller's own map, so a String shows quoted as "hello
     * tom"; usable only after Spring has set the publisher.
     */
    public static void publish(Map<String, Object> map, Object result) {
        map.put("result", FJsonUtil.INSTANCE.toJson(result));
        publisher.publishEvent(new ApiLogEvent(map));
    }
}
