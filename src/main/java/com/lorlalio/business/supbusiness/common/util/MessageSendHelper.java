/*
 * Sends in-app notices through the push message API and share-link verification SMS through the
 * SMS API, both using caller identity from the invocation context. SMS sending is gated by a Redis
 * counter stored under the link-check prefix plus the link secret: a missing key means the link
 * has expired, and each attempt increments the counter against the configured limit.
 */
package com.lorlalio.business.supbusiness.common.util;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.api.ISmsMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.message.vo.SmsMsgSendParam;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springside.modules.nosql.redis.JedisTemplate;

@Component
public class MessageSendHelper {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Highest counter value at which an SMS may still be sent for one share link.
     */
    @Value("${share-link.effective-time-limit}")
    private Long effectiveTimeLimit;

    @Autowired
    private CacheManager cacheManager;

    public final static String LINK_CHECK_KEY_PREFIX = "linkCheck::";

    @Autowired
    private ISmsMessageApi smsMessageApi;

    public final static String SMS_TEMPLATE_CODE = "SMS_195335075";


    /**
     * Returns false on a blank subject or content, or when the push response reports failure, and
     * true otherwise.
     */
    public boolean sendMsg(String subject, String content) {
        if (StringUtils.isBlank(subject) || StringUtils.isBlank(content)) {
            logger.error("向租户下所有用户发送消息失败，消息主题或消息内容为空！");
            return false;
        }
        String[] msgRecUserIds = new String[2];
        logger.info("向用户{}发送消息：subject-{},content-{}: ",StringUtils.join(msgRecUserIds, ","), subject, content);

        PushMsgParameter msgParameter = new PushMsgParameter();
        msgParameter.setReceivers(msgRecUserIds);
        msgParameter.setContent(content);
        msgParameter.setSubject(subject);
        msgParameter.setMsgType("notice");
        // Tenant and sender come from the current invocation context, so this must run where a
        // tenant id is set.
        msgParameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        msgParameter.setSaveFlag(true);
        msgParameter.setSendUserId(InvocationInfoProxy.getUserid());
        msgParameter.setChannel(new String[]{"sys"});
        CommonResponse<String> sendResp =
                pushMessageApi.sendUserMsg(msgParameter);
        if (!sendResp.isSuccess()) {
            logger.error("向租户下所有用户发送消息: subject-{}, content-{} 失败，原因：{}", subject, content, sendResp.getMsg());
            return false;
        }
        return true;
    }

    /**
     * Returns null on success; any non-null result is a user-facing message explaining why no SMS
     * was sent.
     */
    public String sendPhoneValidCode(String phone, String secret) {
        logger.info("手机号-{}对连接secret-{}进行短信验证！",phone, secret);
        if(StringUtils.isBlank(phone)){
            return "无效的手机号码!";
        }
        if(StringUtils.isBlank(secret)){
            return "发送短信失败，缺少分享链接标识!";
        }
        String key = LINK_CHECK_KEY_PREFIX + secret;
        JedisTemplate jedisTemplate = cacheManager.getJedisTemplate();
        String tl = jedisTemplate.get(key);
        if(null == tl){
            return "该链接已失效，请重新获取分享链接.";
        }
        // The increment comes before the limit check and the send, so rejected and failed attempts
        // also count. With a stored value of 2 and a limit of 3, incr yields 3 and the SMS is
        // sent; the next call yields 4 and is refused.
        Long curValidateTime = jedisTemplate.incr(key);
        if(curValidateTime > effectiveTimeLimit){
            return "分享链接短信验证达到次数限制，请获取新的分享链接.";
        }
        SmsMsgSendParam param = new SmsMsgSendParam();
        param.setPhone(phone);
        param.setTemplateCode(SMS_TEMPLATE_CODE);
        CommonResponse<String> ts = smsMessageApi.sendMessage(param);
        logger.info("手机号-{}对连接secret-{}进行短信结果， {}", phone, secret, JSONObject.toJSONString(ts));
        // The error text from the SMS service is appended to the returned message.
        if(!ts.isSuccess()){
            logger.info("手机号-{}对连接secret-{}进行短信验证！", phone, secret, ts.getMsg());
            return "发送短信失败，"+ts.getMsg();
        }
        return null;
    }


}
