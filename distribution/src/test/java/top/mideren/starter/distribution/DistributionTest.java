/*
 * Exercises the distribution starter in small contexts: two threads calling one locked method must
 * not overlap, a throwing call must leave the lock free, turning Redis off must leave calls
 * unlocked, no lock service or aspect exists without @EnableDistribution, and opening ZooKeeper
 * must yield a connected client. The Redis checks read the RedissonClient lock named "square-test"
 * directly.
 */
package top.mideren.starter.distribution;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Resource;

import org.apache.curator.framework.CuratorFramework;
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
            // The second call runs on its own thread while this thread makes the first, so both
            // contend for "square-test".
            Future<?> other = Executors.newSingleThreadExecutor().submit(worker::work);
            worker.work();
            other.get();
            // Each work call sleeps 300 ms while holding BUSY; a second caller finding BUSY
            // already set would flip overlapped.
            assertThat(Worker.overlapped).isFalse();
            assertThat(Worker.locked).isTrue();
            assertThatThrownBy(worker::fail);
            // Shows the aspect's finally block released the lock after fail threw.
            assertThat(context.getBean(RedissonClient.class).getLock("square-test").isLocked()).isFalse();
            // ZooKeeper is off by default, so no Curator client is built.
            assertThat(context).doesNotHaveBean(CuratorFramework.class);
        });
        runner.withPropertyValues("square.distribution.redis.open=false").run(context -> {
            context.getBean(Worker.class).work();
            // locked is static and is overwritten by this call, so the earlier true value cannot
            // leak into this check.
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
                    "square.distribution.zookeeper.zookeeper-url=" + server.getConnectString()).run(context -> {
                CuratorFramework client = context.getBean(CuratorFramework.class);
                assertThat(client.blockUntilConnected(10, TimeUnit.SECONDS)).isTrue();
                // Asks whether a first retry is allowed and asserts that the sleep it would take
                // is at least 1000.
                client.getZookeeperClient().getRetryPolicy().allowRetry(0, 0, (time, unit) -> assertThat(time).isGreaterThanOrEqualTo(1000));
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

        /**
         * These statics are shared by every Worker instance and by every context in this class.
         */
        static final AtomicBoolean BUSY = new AtomicBoolean();

        static volatile boolean overlapped;

        static volatile boolean locked;

        @Resource
        private RedissonClient redissonClient;

        @Distribution("square-test")
        public Void work() throws InterruptedException {
            locked = redissonClient.getLock("square-test").isLocked();
            overlapped |= !BUSY.compareAndSet(false, true);
            Thread.sleep(300);
            BUSY.set(false);
            return null;
        }

        @Distribution("square-test")
        public void fail() {
            throw new IllegalStateException();
        }
    }
}
