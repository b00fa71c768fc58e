/*
 * Builds one push message from an enrolment VO and a NoticeEnum, then sends it through
 * IPushMessageApi on the sys channel with the message type notice. The subject comes from the
 * enum. The content is the enum's template filled with msgBillCode and msgNum. The receivers array
 * is passed through unchanged. A failed push is only logged together with msgId and the API's
 * message, so the caller gets no result back.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.consts.NoticeEnum;
import com.lorlalio.business.bid.vo.EnrollVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 投标报名单的消息：按消息类型的主题与模板，把报名单编码（msgBillCode）与距开标天数（msgNum）发给接收人，
 * 记在报名单的租户下（提醒任务调用时没有调用者）
 */
@Service
public class EerollMessageService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPushMessageApi pushMessageApi;

    public void sendMsg(EnrollVO vo, String[] receivers, NoticeEnum notice) {
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setTenantId(String.valueOf(vo.getTenantId()));
        parameter.setReceivers(receivers);
        parameter.setChannel(new String[]{"sys"});
        parameter.setMsgType("notice");
        parameter.setSubject(notice.getSubject());
        // MessageFormat fills {0} and {1} in argument order, and a null argument is printed as the
        // text null.
        parameter.setContent(MessageFormat.format(notice.getContent(), vo.getMsgBillCode(), vo.getMsgNum()));
        CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
        if (!result.isSuccess()) {
            logger.error("报名单{}的消息发送失败：{}", vo.getMsgId(), result.getMsg());
        }
    }
}
