package top.mideren.starter.distribution;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.imps.CuratorFrameworkState;
import org.apache.curator.test.TestingServer;
import org.junit.jupiter.api.Test;
import org.redisson.api.RedissonClient;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Import;

import top.mideren.starter.distribution.annotation.Distribution;
import top.mideren.starter.distribution.annotation.EnableDistribution;
import top.mideren.starter.distribution.aspect.DistributionAspect;
import top.mideren.starter.distribution.service.ILockService;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class DistributionTest {

    private final ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(App.class);

    @Test
    void callsOnOneKeyNeverOverlapAndAThrowUnlocks() {
        runner.run(context -> {
            Worker worker = context.getBean(Worker.class);
            Thread other = new Thread(worker::work);
            other.start();
            worker.work();
            other.join();
            assertThat(Worker.most.get()).isEqualTo(1);
            assertThat(Worker.locked).isTrue();
            assertThatThrownBy(worker::fail).isInstanceOf(IllegalStateException.class);
            assertThat(context.getBean(RedissonClient.class).getLock("square-test").isLocked()).isFalse();
            assertThat(context).doesNotHaveBean(CuratorFramework.class);
        });
    }

    @Test
    void redisClosedTakesNoLock() {
        runner.withPropertyValues("square.distribution.redis.open=false").run(context -> {
            context.getBean(Worker.class).work();
            assertThat(Worker.locked).isFalse();
        });
    }

    @Test
    void withoutEnableDistributionNothingIsActive() {
        new ApplicationContextRunner().withUserConfiguration(Plain.class).run(context -> assertThat(context)
                .doesNotHaveBean(ILockService.class).doesNotHaveBean(DistributionAspect.class));
    }

    @Test
    void zookeeperOpenGivesAStartedClient() throws Exception {
        try (TestingServer server = new TestingServer()) {
            runner.withPropertyValues("square.distribution.zookeeper.open=true",
                    "square.distribution.zookeeper.zookeeperUrl=" + server.getConnectString()).run(context -> {
                CuratorFramework client = context.getBean(CuratorFramework.class);
                assertThat(client.getState()).isEqualTo(CuratorFrameworkState.STARTED);
                assertThat(client.blockUntilConnected(10, TimeUnit.SECONDS)).isTrue();
            });
        }
    }

    @EnableAutoConfiguration
    @Import(Worker.class)
    static class Plain {
    }

    @EnableDistribution
    static class App extends Plain {
    }

    static class Worker {

        @Resource
        private RedissonClient redissonClient;

        static final AtomicInteger running = new AtomicInteger();

        static final AtomicInteger most = new AtomicInteger();

        static volatile boolean locked;

        @Distribution("square-test")
        public void work() {
            locked = redissonClient.getLock("square-test").isLocked();
            most.accumulateAndGet(running.incrementAndGet(), Math::max);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            running.decrementAndGet();
        }

        @Distribution("square-test")
        public void fail() {
            throw new IllegalStateException("fail");
        }
    }
}
