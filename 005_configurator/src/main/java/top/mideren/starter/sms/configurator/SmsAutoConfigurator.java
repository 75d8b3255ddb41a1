package top.mideren.starter.sms.configurator;

import com.aliyuncs.IAcsClient;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import top.mideren.starter.sms.properties.SquareSmsProperties;
import top.mideren.starter.sms.providers.cloud.service.impl.CloudSmsServiceImpl;
import top.mideren.starter.sms.service.ISmsService;

/**
 * Registers SquareSmsProperties as a bound bean so the SMS service can use its settings.
 */
@Configuration
@EnableConfigurationProperties(SquareSmsProperties.class)
public class SmsAutoConfigurator {

    /**
     * 接口服务
     *
     * @return ISmsService
     */
    @ConditionalOnClass(IAcsClient.class)
    @Bean
    public ISmsService aliyunSmsService(){
        // Built only when IAcsClient is on the classpath; otherwise this configuration supplies no
        // ISmsService.
        return new CloudSmsServiceImpl();
    }


}
