package top.mideren.starter.sms.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

import top.mideren.starter.sms.configurator.SmsAutoConfigurator;

/**
 * 可以使用这个注解将{@link top.mideren.starter.sms.configurator.SmsAutoConfigurator#aliyunSmsService()}方法加入Spring容器中，
 * 方便直接引用{@link top.mideren.starter.sms.service.ISmsService}来使用短信发送的功能
 * @see top.mideren.starter.sms.configurator.SmsAutoConfigurator#aliyunSmsService()
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import(SmsAutoConfigurator.class)
@Documented
public @interface EnableSms {

}
