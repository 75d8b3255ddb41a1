package top.mideren.starter.activiti.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

import top.mideren.starter.activiti.server.ActivitiMarkerConfiguration;

/**
 * Enables the Activiti dashboard by importing the marker configuration.
 **/

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Import(ActivitiMarkerConfiguration.class)
public @interface EnableActivitiDashboard {
}
