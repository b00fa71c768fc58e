/*
 * Releases a Redis lock only when lock is true, and its finally block closes a non-null Jedis
 * connection even if the release throws.
 */
package com.lorlalio.business.financeintegration.PMPayApply.util;

import com.lorlalio.framework.cache.utils.RedisTool;

import redis.clients.jedis.Jedis;

public class RedisUtil {

    public static void unLock(Jedis jedis, boolean lock, String redisKey, String redisValue) {
        try {
            if (lock) {
                RedisTool.releaseLock(jedis, redisKey, redisValue);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }
}
