/*
 * Builds and starts a Curator ZooKeeper client bean from the zookeeper section of
 * SquareDistributionProperties, using its connect string, session and connection timeouts, and an
 * exponential back-off retry policy. The condition ties registration to
 * square.distribution.zookeeper.open being "true".
 */
package top.mideren.starter.distribution.configurator;

import javax.annotation.Resource;

import org.apache.curator.RetryPolicy;
import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;

import top.mideren.starter.distribution.properties.SquareDistributionProperties;

/**
 * Zookeeper的初始化。
 * <p>
 * 默认不开启配置，如果需要配置zookeeper的话，
 * 修改square.distribution.zookeeper.open=true
 */
@ConditionalOnProperty(prefix = "square.distribution.zookeeper", name = "open", havingValue = "true")
public class ZookeeperInitialConfigurator {

    @Resource
    private SquareDistributionProperties squareDistributionProperties;

    @Bean
    public CuratorFramework curatorFramework() {
        CuratorFramework client = CuratorFrameworkFactory.builder().connectString(squareDistributionProperties.getZookeeper().getZookeeperUrl())
                .sessionTimeoutMs(squareDistributionProperties.getZookeeper().getSessionTimeout())
                .connectionTimeoutMs(squareDistributionProperties.getZookeeper().getConnectTimeout())
                .retryPolicy(retryPolicy())
                .build();
        // The client is started here, so beans that inject it get a client that is already
        // connecting and need not start it.
        client.start();
        return client;
    }

    public RetryPolicy retryPolicy() {
        // Base sleep is 1000 ms, and Curator lengthens the wait between attempts exponentially, up
        // to the configured retry count.
        return new ExponentialBackoffRetry(1000, squareDistributionProperties.getZookeeper().getMaxRetry());
    }
}
