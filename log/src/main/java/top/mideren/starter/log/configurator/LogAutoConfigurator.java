/*
 * Binds the square.log settings, imports the API-log, error-log, event-listener and publisher
 * pieces, and supplies a default log service; the log test gets both kinds of log with plain
 * auto-configuration and no enabling annotation.
 */
package top.mideren.starter.log.configurator;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

import top.mideren.starter.log.listener.PublishEventListener;
import top.mideren.starter.log.listener.api.ApiPublish;
import top.mideren.starter.log.properties.SquareLogProperties;
import top.mideren.starter.log.server.ApiLogServer;
import top.mideren.starter.log.server.ErrorLogServer;
import top.mideren.starter.log.service.ILogService;
import top.mideren.starter.log.service.impl.LogServiceImpl;

/**
 * 日志自动配置：接口日志、异常日志和事件监听
 */
@Configuration
@EnableConfigurationProperties(SquareLogProperties.class)
@Import({ApiLogServer.class, ErrorLogServer.class, PublishEventListener.class, ApiPublish.class})
public class LogAutoConfigurator {

    // Backs off when the application defines its own ILogService, so only one implementation is
    // present.
    @Bean
    @ConditionalOnMissingBean
    public ILogService logService() {
        return new LogServiceImpl();
    }
}
