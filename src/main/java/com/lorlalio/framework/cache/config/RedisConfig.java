package com.lorlalio.framework.cache.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/**
 * The Redis connection pool the services take their connections from.
 */
@Configuration
public class RedisConfig {

    @Bean(destroyMethod = "close")
    public JedisPool jedisPool(@Value("${spring.redis.host:127.0.0.1}") String host,
                               @Value("${spring.redis.port:6379}") int port) {
        return new JedisPool(new JedisPoolConfig(), host, port);
    }
}
