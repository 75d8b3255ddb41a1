/*
 * Key pair and region build the SDK client at startup; endpoint is the domain each request
 * targets, set to a local port in tests.
 */
package top.mideren.starter.sms.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 短信配置，前缀 square.sms
 */
@Data
@ConfigurationProperties(prefix = "square.sms")
public class SquareSmsProperties {

    private String accessKeyId;

    private String accessKeySecret;

    private String regionId = "cn-hangzhou";

    /**
     * 短信接口的地址
     */
    private String endpoint = "dysmsapi.aliyuncs.com";
}
