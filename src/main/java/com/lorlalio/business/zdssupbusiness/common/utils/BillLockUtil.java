package com.lorlalio.business.zdssupbusiness.common.utils;

import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * A bill's lock (Redis, key zdssupbusiness::lock::bill type::bill id): one change of a bill at a time.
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
        return "zdssupbusiness::lock::" + billType + "::" + billId;
    }

    /** Takes the lock for 10 minutes; refuses while another change of the bill holds it. */
    public static void getLock(String billType, Long billId) {
        try (Jedis jedis = jedisPool.getResource()) {
            if (!RedisTool.tryLock(jedis, key(billType, billId), VALUE, 600)) {
                throw new BusinessException("单据正在处理中，请稍后再试！");
            }
        }
    }

    public static void releaseLock(String billType, Long billId) {
        try (Jedis jedis = jedisPool.getResource()) {
            RedisTool.releaseLock(jedis, key(billType, billId), VALUE);
        }
    }
}
