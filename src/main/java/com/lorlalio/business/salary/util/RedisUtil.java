/*
 * Releases a Redis lock only when the caller acquired it, then closes the Jedis connection even if
 * the release throws.
 */
package com.lorlalio.business.salary.util;

import com.lorlalio.framework.cache.utils.RedisTool;

import redis.clients.jedis.Jedis;

public class RedisUtil {

    public static void unLock(Jedis jedis, boolean locked, String lockKey, String requestId){
        try{
            if (locked){
                RedisTool.releaseLock(jedis, lockKey, requestId);
            }
        }finally{
            // A null connection is tolerated: closing is skipped instead of throwing.
            if (null != jedis){
                jedis.close();
            }
        }
    }
}
