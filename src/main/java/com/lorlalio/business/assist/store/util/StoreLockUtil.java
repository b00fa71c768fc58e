/*
 * Makes changes to one store's surplus run one at a time through a Redis lock keyed by the store
 * id. getLock polls RedisTool.tryLock up to 100 times, sleeping 100 ms between tries, so it gives
 * up after about 10 seconds. A caller that gets true must call releaseLock with the same store id.
 */
package com.lorlalio.business.assist.store.util;

import com.lorlalio.framework.cache.utils.RedisTool;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 仓库锁：同一仓库的结余同一时刻只由一个单据改动（Redis，键 assiststore::lock::仓库id）。
 */
@Component
public class StoreLockUtil {

    private static final String VALUE = "storeLock";

    private static JedisPool jedisPool;

    /**
     * Spring calls this instance setter to fill the static pool. A static call made before the
     * bean exists finds jedisPool null and fails.
     */
    @Autowired
    private void setJedisPool(JedisPool pool) {
        jedisPool = pool;
    }

    private static String key(Long storeId) {
        return "assiststore::lock::" + storeId;
    }

    /** 取锁，10 秒内取不到为 false */
    public static Boolean getLock(Long storeId) {
        try (Jedis jedis = jedisPool.getResource()) {
            for (int i = 0; i < 100; i++) {
                if (RedisTool.tryLock(jedis, key(storeId), VALUE, 600)) {
                    return true;
                }
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag, then falls through to return false.
            Thread.currentThread().interrupt();
        }
        return false;
    }

    public static void releaseLock(Long storeId) {
        try (Jedis jedis = jedisPool.getResource()) {
            RedisTool.releaseLock(jedis, key(storeId), VALUE);
        }
    }
}
