/*
 * Activates only when the marker bean from @EnableDistribution is in the context, which the test
 * without that annotation confirms; it then binds the properties, imports the ZooKeeper setup and
 * registers the Redis lock service together with the aspect that uses it.
 */
package top.mideren.starter.distribution.server;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

import top.mideren.starter.distribution.aspect.DistributionAspect;
import top.mideren.starter.distribution.configurator.ZookeeperInitialConfigurator;
import top.mideren.starter.distribution.properties.SquareDistributionProperties;
import top.mideren.starter.distribution.service.ILockService;
import top.mideren.starter.distribution.service.impl.redis.RedisLockServiceImpl;

/**
 * 分布式自动配置，需要 @EnableDistribution 的标记
 */
@Configuration
@ConditionalOnBean(DistributionMarkerConfiguration.DistributionMarker.class)
@EnableConfigurationProperties(SquareDistributionProperties.class)
@Import(ZookeeperInitialConfigurator.class)
public class DistributionAutoConfiguration {

    /**
     * Registered whatever redis.open says; the test expects calls to run without the lock held
     * when that flag is false.
     */
    @Bean
    public ILockService redisLockService() {
        return new RedisLockServiceImpl();
    }

    @Bean
    public DistributionAspect distributionAspect() {
        return new DistributionAspect();
    }
}
