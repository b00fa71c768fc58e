package com.lorlalio.framework.cache.redissonlock;

import java.util.concurrent.TimeUnit;

import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Locks by key on the Redis server, shared by every instance of the services (Redisson).
 */
@Component
public class RedissonLocker {

    @Autowired
    private RedissonClient redissonClient;

    /** Takes the lock, waiting for it, held for leaseTime seconds at most. */
    public void lock(String lockKey, int leaseTime) {
        redissonClient.getLock(lockKey).lock(leaseTime, TimeUnit.SECONDS);
    }

    /** Takes the lock if it is free within waitTime; it is held for leaseTime at most. */
    public boolean tryLock(String lockKey, long waitTime, long leaseTime, TimeUnit unit) throws InterruptedException {
        return redissonClient.getLock(lockKey).tryLock(waitTime, leaseTime, unit);
    }

    public boolean isLocked(String lockKey) {
        return redissonClient.getLock(lockKey).isLocked();
    }

    /** Frees the lock, also when another thread took it (a run handed to a thread or a callback). */
    public void unlock(String lockKey) {
        redissonClient.getLock(lockKey).forceUnlock();
    }
}
