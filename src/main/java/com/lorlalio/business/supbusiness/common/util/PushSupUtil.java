/*
 * Notifies the system that pushed an order that a bill built from it is voided, and looks up user
 * ids by user code. delPushBill locks the bill in Redis, posts sourceId and sourceSystemId through
 * ISystemDataPushService, reads the remote CommonResponse, and releases the lock on every path
 * once it is taken. getCreateUserId is static and depends on the static JdbcTemplate that Spring
 * sets when this bean is built.
 */
package com.lorlalio.business.supbusiness.common.util;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestMethod;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 供方协同单据：作废通知，以及按用户编码找用户。
 * 作废的单据以 "单据类型::id" 在 Redis 里加锁。
 */
@Component
public class PushSupUtil {

    private static final Logger logger = LoggerFactory.getLogger(PushSupUtil.class);

    /**
     * Static so that getCreateUserId can be called without an instance. It stays null until Spring
     * calls the setter below, so a call made before then throws NullPointerException.
     */
    private static JdbcTemplate jdbcTemplate;

    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private void setJdbcTemplate(JdbcTemplate template) {
        jdbcTemplate = template;
    }

    /** 用户编码对应的用户 id */
    public static String getCreateUserId(String userCode) {
        // Only rows with dr = 0 count, and the code is bound as a parameter. There is no ORDER BY,
        // so when several rows match, the database decides which one comes first.
        List<Long> ids = jdbcTemplate.queryForList("SELECT id FROM ejc_org_user WHERE dr = 0 AND user_code = ?", Long.class, userCode);
        return ids.isEmpty() ? null : ids.get(0).toString();
    }

    /** 通知推送订单的甲方系统（orderSourceSystemId）它收到的单据（来源 id 与来源系统）作废，成功为 true */
    public Boolean delPushBill(JSONObject bill, String operate, String billType, String billName, String url) {
        Map<String, String> param = new HashMap<>();
        param.put("sourceId", bill.getString("id"));
        param.put("sourceSystemId", bill.getString("sourceSystemId"));
        // Lock key: for example, billType "delivery" with id "42" gives "delivery::42". operate is
        // the lock value, and the same value is passed to releaseLock.
        String key = billType + "::" + bill.getString("id");
        // try-with-resources returns the Jedis connection to the pool on every exit.
        try (Jedis jedis = jedisPool.getResource()) {
            // If the key is already held, the method returns false before any remote call, so two
            // voids of the same bill are not sent at once.
            if (!RedisTool.tryLock(jedis, key, operate, 600)) {
                logger.error("{}-{}加锁失败", billName, bill.getString("id"));
                return false;
            }
            try {
                // orderSourceSystemId from the bill selects the target system, and the body is the
                // JSON form of param.
                CommonResponse<String> resp = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.POST,
                        JSONObject.toJSONString(param), bill.getString("orderSourceSystemId"));
                // A failed exchange returns false, and the finally block still releases the lock.
                if (!resp.isSuccess()) {
                    logger.error("{}-{}作废通知失败：{}", billName, bill.getString("id"), resp.getMsg());
                    return false;
                }
                // The remote data is itself a CommonResponse. A null parse result counts as
                // success; otherwise its own success flag decides. A parse exception is not caught
                // here, so it propagates after the lock is released.
                CommonResponse<?> supResp = JSONObject.parseObject(resp.getData(), CommonResponse.class);
                return supResp == null || supResp.isSuccess();
            } finally {
                RedisTool.releaseLock(jedis, key, operate);
            }
        }
    }
}
