/*
 * Registers one empty marker bean; its presence in the context is its only effect.
 */
package top.mideren.starter.activiti.server;

import org.springframework.context.annotation.Bean;

/**
 * 支持 Activiti 标记的配置
 *
 */
public class ActivitiMarkerConfiguration {

    @Bean
    public ActivitiMarker activitiServerMarkerBean() {
        return new ActivitiMarker();
    }

    static class ActivitiMarker {
    }
}
