/*
 * Sends messages through the message centre's push API. Each public method builds its request
 * through parameter, which fills in channels, receivers, type, subject and content, stamps tenant
 * and sender, and turns the save flag on. push then logs and sends the request and turns the
 * answer into text. A failed push never throws; the caller gets the centre's error message as the
 * return value.
 */
package com.lorlalio.business.zdssupbusiness.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Messages of the suppliers' side through the message centre, in the caller's tenant and as the caller.
 */
@Component
public class MsgSendUtil {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private EnvironmentTools environmentTools;

    /** Sends the message on the channels; the message centre's error, or "发送成功！". */
    public String sendMsg(String[] channel, String[] receivers, String msgType, String subject, String content) {
        return push(parameter(channel, receivers, msgType, subject, content));
    }

    /** Sends the mail (with the page pcUrl of this platform). */
    public String sendEmail(String[] receivers, String msgType, String subject, String content, JSONObject params, String pcUrl) {
        PushMsgParameter parameter = parameter(new String[]{"email"}, receivers, msgType, subject, content);
        parameter.setZdsExtEmailParams(params);
        // The page address is the environment's base host with pcUrl appended as it is, and no
        // separator is added between them.
        parameter.setPcUrl(environmentTools.getBaseHost() + pcUrl);
        return push(parameter);
    }

    /** Sends the WeChat message to the user receiver. */
    public String sendWx(Long receiver, JSONObject params, String subject, String content) {
        // The single receiver id is sent as text, and the message type is fixed to notice.
        PushMsgParameter parameter = parameter(new String[]{"weixin"}, new String[]{String.valueOf(receiver)}, "notice", subject, content);
        parameter.setWeixinParams(params);
        return push(parameter);
    }

    private PushMsgParameter parameter(String[] channel, String[] receivers, String msgType, String subject, String content) {
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setChannel(channel);
        parameter.setReceivers(receivers);
        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);
        parameter.setTenantId(String.valueOf(InvocationInfoProxy.getTenantid()));
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        parameter.setSaveFlag(true);
        return parameter;
    }

    private String push(PushMsgParameter parameter) {
        // The whole request, content and receivers included, is logged as JSON at info level
        // before it is sent.
        logger.info("发送信息{}", JSONObject.toJSONString(parameter));
        CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
        // On failure the error text is logged and returned in place of the success text, so a
        // caller must compare the result to tell the two cases apart.
        if (!result.isSuccess()) {
            logger.error("消息发送失败：{}", result.getMsg());
            return result.getMsg();
        }
        return "发送成功！";
    }
}
