/*
 * Registers an empty DistributionMarker bean; EnableDistribution imports this class, so
 * applications using that annotation get this bean.
 */
package top.mideren.starter.distribution.server;

import org.springframework.context.annotation.Bean;

/**
 * 支持分布式标记的配置
 *
 */
public class DistributionMarkerConfiguration {

    @Bean
    public DistributionMarker distributionServerMarkerBean() {
        return new DistributionMarker();
    }

    static class DistributionMarker {
    }
}
