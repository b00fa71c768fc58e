package com.lorlalio.framework.cache.utils;

import java.util.Collections;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.params.SetParams;

/**
 * A lock in Redis that only its holder can release: the key holds the holder's value and
 * expires by itself.
 */
public final class RedisTool {

    private static final String RELEASE_SCRIPT =
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end";

    private RedisTool() {
    }

    /**
     * Takes the lock when no one holds it; true when taken.
     */
    public static boolean tryLock(Jedis jedis, String key, String value, int expireSeconds) {
        return "OK".equals(jedis.set(key, value, SetParams.setParams().nx().ex(expireSeconds)));
    }

    /**
     * Releases the lock when value holds it; true when released. A null connection releases
     * nothing.
     */
    public static boolean releaseLock(Jedis jedis, String key, String value) {
        if (jedis == null) {
            return false;
        }
        Object result = jedis.eval(RELEASE_SCRIPT, Collections.singletonList(key), Collections.singletonList(value));
        return Long.valueOf(1L).equals(result);
    }
}
