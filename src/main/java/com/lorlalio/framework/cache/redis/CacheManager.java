package com.lorlalio.framework.cache.redis;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.SerializationUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springside.modules.nosql.redis.JedisTemplate;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Values cached in Redis under a key, serialized.
 */
@Component
public class CacheManager {

    @Autowired
    private JedisPool jedisPool;

    /**
     * Stores the value under the key for the given seconds.
     */
    public void setex(String key, Object value, int seconds) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.setex(key.getBytes(StandardCharsets.UTF_8), seconds, SerializationUtils.serialize((Serializable) value));
        }
    }

    /**
     * Stores the value under the key with no expiry.
     */
    public void set(String key, Object value) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.set(key.getBytes(StandardCharsets.UTF_8), SerializationUtils.serialize((Serializable) value));
        }
    }

    /**
     * The value stored under the key, or null.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            byte[] bytes = jedis.get(key.getBytes(StandardCharsets.UTF_8));
            return bytes == null ? null : (T) SerializationUtils.deserialize(bytes);
        }
    }

    public boolean exists(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.exists(key.getBytes(StandardCharsets.UTF_8));
        }
    }

    public void removeCache(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.del(key.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** String commands on the same Redis. */
    public JedisTemplate getJedisTemplate() {
        return new JedisTemplate(jedisPool);
    }
}
