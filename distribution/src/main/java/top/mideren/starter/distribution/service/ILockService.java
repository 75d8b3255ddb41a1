package top.mideren.starter.distribution.service;

/**
 * 分布式锁实现
 *
 */
public interface ILockService {

    /**
     * 加锁
     *
     * @param keysOrKey 锁的key
     * @throws Exception 异常
     */
    void lock(String keysOrKey) throws Exception;

    /**
     * 解锁
     *
     * @param keysOrKey key
     * @throws Exception 异常
     */
    void unLock(String keysOrKey) throws Exception;
}
