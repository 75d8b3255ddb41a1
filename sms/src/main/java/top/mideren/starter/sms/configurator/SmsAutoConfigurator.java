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
 * 配置类，使用{@link top.mideren.starter.sms.annotation.EnableSms}注解后，
 * 将{@link SmsAutoConfigurator#aliyunSmsService()}加入到Spring容器中
 * Registers SquareSmsProperties as a bound bean so the SMS service can use its settings.
 */
@Configuration
@EnableConfigurationProperties(value = SquareSmsProperties.class)
public class SmsAutoConfigurator {

    /**
     * 接口服务
     * 创建Spring容器实体bean，需要有{@link IAcsClient}类
     * 使用不带参数的构造函数实例化对象
     * @return 短信服务
     */
    @Bean
    @ConditionalOnClass(IAcsClient.class)
    public ISmsService aliyunSmsService() {
        // Spring treats the returned object as a managed bean, so anything injected into it is
        // filled in after this call. Built only when IAcsClient is on the classpath; otherwise this
        // configuration supplies no ISmsService.
        return new CloudSmsServiceImpl();
    }
}
