/*
 * Keeps just five string commands and a multi-key delete; springside's own JedisTemplate also has
 * hash, list and sorted-set commands.
 */
package org.springside.modules.nosql.redis;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Stand-in for springside's Redis template (not served by Maven Central): the string commands its
 * callers use, each on a connection of the program's Jedis pool.
 */
public class JedisTemplate {

    private final JedisPool jedisPool;

    public JedisTemplate(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    public String get(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.get(key);
        }
    }

    public void set(String key, String value) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.set(key, value);
        }
    }

    public Boolean setnx(String key, String value) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.setnx(key, value) == 1;
        }
    }

    public void setex(String key, String value, int seconds) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.setex(key, seconds, value);
        }
    }

    public Long incr(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.incr(key);
        }
    }

    public boolean del(String... keys) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.del(keys) == keys.length;
        }
    }
}
