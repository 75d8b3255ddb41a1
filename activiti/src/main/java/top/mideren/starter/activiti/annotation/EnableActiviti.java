package top.mideren.starter.activiti.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

import top.mideren.starter.activiti.server.ActivitiMarkerConfiguration;

/**
 * 开启 Activiti 支持，导入标记配置
 *
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Import({ActivitiMarkerConfiguration.class})
public @interface EnableActiviti {
}
