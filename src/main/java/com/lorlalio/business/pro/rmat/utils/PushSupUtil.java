/*
 * Sends rent bills to the supplier centre and writes supplier signatures back. Push and delete
 * share exchange: it takes a Redis lock keyed "billType::id", posts JSON through
 * ISystemDataPushService, reads the supplier's nested CommonResponse and always releases the lock.
 * The sign write-back copies request parameters onto the bill JSON and saves it through
 * Db.updateById. sendMsg wraps IPushMessageApi with the current tenant.
 */
package com.lorlalio.business.pro.rmat.utils;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.toolkit.Db;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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

import javax.servlet.http.HttpServletRequest;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单据推送供方协同：推送、作废、供方签字回写，以及给用户发消息。
 * 推送与作废的单据以 "单据类型::id" 在 Redis 里加锁。
 */
@Component
public class PushSupUtil {

    private static final Logger logger = LoggerFactory.getLogger(PushSupUtil.class);

    /**
     * Static so that the static getCreateUserId can reach it; the instance setter fills it only
     * once Spring has built this bean, so calls made before then meet null.
     */
    private static JdbcTemplate jdbcTemplate;

    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IPushMessageApi pushMessageApi;
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private void setJdbcTemplate(JdbcTemplate template) {
        jdbcTemplate = template;
    }

    /** 用户编码对应的用户 id */
    public static String getCreateUserId(String userCode) {
        // Only rows with dr = 0 count; the first id is taken when the user code occurs more than
        // once, and null is returned when none is found.
        List<Long> ids = jdbcTemplate.queryForList("SELECT id FROM ejc_org_user WHERE dr = 0 AND user_code = ?", Long.class, userCode);
        return ids.isEmpty() ? null : ids.get(0).toString();
    }

    /** 推送单据给供方，成功为 true */
    public Boolean pushBillToSupCenter(JSONObject bill, String operate, String billType, String billName, String url) {
        return exchange(bill, operate, billType, billName, url, bill.toJSONString());
    }

    /** 通知供方单据作废，成功为 true */
    public Boolean delPushBill(JSONObject bill, String operate, String billType, String billName, String url) {
        // The delete message carries only id and systemId, not the whole bill.
        Map<String, String> param = new HashMap<>();
        param.put("id", bill.getString("id"));
        param.put("systemId", bill.getString("systemId"));
        return exchange(bill, operate, billType, billName, url, JSONObject.toJSONString(param));
    }

    private Boolean exchange(JSONObject bill, String operate, String billType, String billName, String url, String json) {
        String key = billType + "::" + bill.getString("id");
        // try-with-resources hands the Jedis connection back to the pool on every path.
        try (Jedis jedis = jedisPool.getResource()) {
            // When the lock is held elsewhere, false is returned and nothing is posted.
            if (!RedisTool.tryLock(jedis, key, operate, 600)) {
                logger.error("{}-{}加锁失败", billName, bill.getString("id"));
                return false;
            }
            try {
                // supplierId selects the linked system that receives the call.
                CommonResponse<String> resp = systemDataPushService.exchangeDataWithEachLinkSystem(url, RequestMethod.POST, json, bill.getString("supplierId"));
                if (!resp.isSuccess()) {
                    logger.error("{}-{}推送供方失败：{}", billName, bill.getString("id"), resp.getMsg());
                    return false;
                }
                // The supplier's own verdict is nested in resp's data string; when that data
                // parses to null, the exchange counts as a success.
                CommonResponse<?> supResp = JSONObject.parseObject(resp.getData(), CommonResponse.class);
                return supResp == null || supResp.isSuccess();
            } finally {
                // The lock is released after success, failure or an exception, with the same key
                // and operate value used to take it.
                RedisTool.releaseLock(jedis, key, operate);
            }
        }
    }

    /**
     * 供方签字后回写签字人与时间，置已签字；成功为 null，否则为原因。
     */
    public <T> String updateBillSupSignSyncInfo(HttpServletRequest request, JSONObject bill, Class<T> entityClass,
                                                String operate, String billType, String billName) {
        if (bill == null) {
            return billName + "不存在";
        }
        // These values are copied even when absent, which sets the JSON fields to null.
        bill.put("supOperatorName", request.getParameter("supOperatorName"));
        bill.put("supOperatorPhone", request.getParameter("supOperatorPhone"));
        bill.put("supOperatorUserCode", request.getParameter("supOperatorUserCode"));
        String time = request.getParameter("supOperateTime");
        if (time != null) {
            // supOperateTime arrives as epoch milliseconds; a value that is not numeric throws
            // NumberFormatException.
            bill.put("supOperateTime", new Date(Long.parseLong(time)));
        }
        // The signed status is set whatever the supplier parameters contained.
        bill.put("supplierSignStatus", 1);
        // The JSON is turned back into the entity class before saving; null stands for success, a
        // message for failure.
        return Db.updateById(bill.toJavaObject(entityClass)) ? null : billName + "签字信息回写失败";
    }

    /** 发消息；成功为 null，否则为原因 */
    public String sendMsg(String[] channel, String[] receivers, String msgType, String subject, String content) {
        PushMsgParameter parameter = new PushMsgParameter();
        // The tenant comes from the current invocation context, not from the caller.
        parameter.setTenantId(String.valueOf(InvocationInfoProxy.getTenantid()));
        parameter.setChannel(channel);
        parameter.setReceivers(receivers);
        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);
        CommonResponse<String> resp = pushMessageApi.pushMessage(parameter);
        return resp.isSuccess() ? null : resp.getMsg();
    }
}
