package com.lorlalio.business.material.pub;

import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Sends the materials' notices through the message centre, from the caller and under his tenant.
 */
@Component
public class MessageUtil {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * messageType: the channels (sys, …); receivers: user ids. A failed send is only logged: the bill's own work stands.
     */
    public void sendMsg(List<String> messageType, List<String> receivers, String msgType, String subject, String content) {
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setChannel(messageType.toArray(new String[0]));
        parameter.setReceivers(receivers.toArray(new String[0]));
        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);
        parameter.setTenantId(String.valueOf(InvocationInfoProxy.getTenantid()));
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        CommonResponse<String> response = pushMessageApi.pushMessage(parameter);
        if (!response.isSuccess()) {
            logger.error("消息发送失败：{}", response.getMsg());
        }
    }
}
