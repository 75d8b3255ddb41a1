/*
 * Implements the lock service with Redisson locks named by the given key. Both methods check the
 * redis open flag first and do nothing when it is off, so lock and unLock stay paired whatever
 * that setting is.
 */
package top.mideren.starter.distribution.service.impl.redis;

import javax.annotation.Resource;

import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.mideren.starter.distribution.properties.SquareDistributionProperties;
import top.mideren.starter.distribution.service.ILockService;

/**
 * 基于Redis实现分布式锁
 *
 */
public class RedisLockServiceImpl implements ILockService {

    private static final Logger LOGGER = LoggerFactory.getLogger(RedisLockServiceImpl.class);

    @Resource
    private SquareDistributionProperties squareDistributionProperties;
    @Resource
    private RedissonClient redissonClient;

    @Override
    public void lock(String keysOrKey){
        if (squareDistributionProperties.getRedis().isOpen()) {
            LOGGER.info("=============starting lock, {}， {}=============", keysOrKey, Thread.currentThread().getName());
            RLock rLock = redissonClient.getLock(keysOrKey);
            // Blocks until the lock is acquired. Redisson locks are reentrant, so the same thread
            // may lock the same key again.
            rLock.lock();
        }
    }

    @Override
    public void unLock(String keysOrKey){
        if (squareDistributionProperties.getRedis().isOpen()) {
            LOGGER.info("=============starting unlock, {}， {}=============", keysOrKey, Thread.currentThread().getName());
            RLock rLock = redissonClient.getLock(keysOrKey);
            // Redisson throws if the current thread does not hold this lock, so unLock must run on
            // the thread that locked.
            rLock.unlock();
        }
    }
}
