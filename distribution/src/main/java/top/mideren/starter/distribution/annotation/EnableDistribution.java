package top.mideren.starter.distribution.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;

import top.mideren.starter.distribution.server.DistributionMarkerConfiguration;

/**
 * 分布式的开启，同时开启EnableAspectJAutoProxy
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Import(DistributionMarkerConfiguration.class)
@EnableAspectJAutoProxy
public @interface EnableDistribution {

}
