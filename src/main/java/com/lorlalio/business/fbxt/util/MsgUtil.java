package com.lorlalio.business.fbxt.util;

import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Messages of the subcontract service through the platform's message centre.
 */
@Component
public class MsgUtil {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IPushMessageApi pushMessageApi;

    /** The id of the user with the code (a bill's createUserCode), or null when there is none. */
    public String getCreateUserId(String userCode) {
        CommonResponse<UserVO> user = userApi.queryUserByUserCode(userCode);
        return user.isSuccess() && user.getData() != null ? String.valueOf(user.getData().getId()) : null;
    }

    /** Sends the message on the channels (messageType) to the receivers (user ids) about the bill. */
    public void sendMsg(List<String> messageType, List<String> receivers, String msgType, String subject, String content, Long billId) {
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setChannel(messageType.toArray(new String[0]));
        parameter.setReceivers(receivers.toArray(new String[0]));
        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);
        parameter.setTenantId(String.valueOf(InvocationInfoProxy.getTenantid()));
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
        logger.info("单据{}的消息：{}", billId, result.getMsg());
    }
}
