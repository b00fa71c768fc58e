/*
 * Sends a system notice about a bill to one org through the message center. It fills the push
 * parameters from the arguments and from the current invocation's tenant and user, and only logs
 * when the push fails.
 */
package com.lorlalio.business.tender.common.service.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.lorlalio.business.tender.common.service.IMessageService;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

@Service("tenderMessageService")
public class MessageServiceImpl implements IMessageService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Override
    public void sendSys(String content, Long billId, String orgId, String url) {
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setReceivers(new String[]{orgId});
        parameter.setChannel(new String[]{"sys"});
        parameter.setMsgType("notice");
        parameter.setSubject(content);
        parameter.setContent(content);
        // The url is appended as given, so it must arrive already encoded; url "tender/bill" with
        // billId 42 gives "?path=tender/bill&billId=42".
        parameter.setPcUrl("?path=" + url + "&billId=" + billId);
        // A missing tenant stays null instead of becoming the text "null" that String.valueOf
        // would give.
        parameter.setTenantId(InvocationInfoProxy.getTenantid() == null ? null : String.valueOf(InvocationInfoProxy.getTenantid()));
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        // As the other senders: a failed push is only logged, the approval stands.
        try {
            CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
            if (!result.isSuccess()) {
                logger.error("消息发送失败---------------->" + result.getMsg());
            }
        } catch (Exception e) {
            // This also catches a null response, whose isSuccess call would throw; nothing raised
            // by the push is rethrown to the caller.
            logger.error("调用消息中心RPC服务异常--------------" + e);
        }
    }
}
