package com.lorlalio.business.zdsmaterial.util;

import com.lorlalio.framework.cache.utils.RedisTool;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * A bill's lock (Redis, key zdsmaterial::lock::bill type::bill id): one change of a bill at a time.
 */
@Component
public class BillLockUtil {

    private static final String VALUE = "billLock";

    private static JedisPool jedisPool;

    @Autowired
    private void setJedisPool(JedisPool pool) {
        jedisPool = pool;
    }

    private static String key(String billType, Long billId) {
        return "zdsmaterial::lock::" + billType + "::" + billId;
    }

    /** Takes the lock for 10 minutes; false when another holds it. */
    public static boolean getLock(String billType, Long billId) {
        return getLock(billType, billId, 600);
    }

    public static boolean getLock(String billType, Long billId, int expireSeconds) {
        try (Jedis jedis = jedisPool.getResource()) {
            return RedisTool.tryLock(jedis, key(billType, billId), VALUE, expireSeconds);
        }
    }

    public static void releaseLock(String billType, Long billId) {
        try (Jedis jedis = jedisPool.getResource()) {
            RedisTool.releaseLock(jedis, key(billType, billId), VALUE);
        }
    }
}
