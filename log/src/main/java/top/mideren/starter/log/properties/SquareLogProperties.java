/*
 * Binds the square.log settings; the log test sets app-name and expects appName=demo in both API
 * and error logs.
 */
package top.mideren.starter.log.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

import top.mideren.starter.tools.constants.PropertiesCons;

/**
 * 日志配置，前缀 square.log
 */
@Data
@ConfigurationProperties(prefix = PropertiesCons.Log.LOG_PROPERTIES)
public class SquareLogProperties {

    private String appName;
}
