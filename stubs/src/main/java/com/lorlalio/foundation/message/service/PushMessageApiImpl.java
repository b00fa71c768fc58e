package com.lorlalio.foundation.message.service;

import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.bean.PushMessageEntity;
import com.lorlalio.foundation.message.mapper.PushMessageMapper;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.response.CommonResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stand-in for the platform's message service: stores each message in the table ejc_message_push,
 * one row a receiver (or, for a mail without receivers, an address of zdsExtEmailParams.userEmails). It sends nothing out.
 */
@Service
public class PushMessageApiImpl implements IPushMessageApi {

    @Autowired
    private PushMessageMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> pushMessage(PushMsgParameter parameter) {
        String[] receivers = parameter.getReceivers();
        if ((receivers == null || receivers.length == 0) && parameter.getZdsExtEmailParams() != null
                && StringUtils.isNotBlank(parameter.getZdsExtEmailParams().getString("userEmails"))) {
            // A mail to outside addresses (zdsExtEmailParams.userEmails): one row an address.
            receivers = parameter.getZdsExtEmailParams().getString("userEmails").trim().split("\\s*,\\s*");
        }
        if (receivers == null || receivers.length == 0) {
            return CommonResponse.error("消息接收人为空");
        }
        for (String receiver : receivers) {
            store(parameter, receiver);
        }
        return CommonResponse.success("消息发送成功");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> sendUserMsg(PushMsgParameter parameter) {
        for (String receiver : parameter.getReceivers() == null ? new String[0] : parameter.getReceivers()) {
            if (receiver != null) {
                store(parameter, receiver);
            }
        }
        return CommonResponse.success("消息发送成功");
    }

    private void store(PushMsgParameter parameter, String receiver) {
        PushMessageEntity message = new PushMessageEntity();
        message.setTenantId(StringUtils.isNumeric(parameter.getTenantId()) ? Long.valueOf(parameter.getTenantId()) : null);
        message.setSendUserId(parameter.getSendUserId());
        message.setReceiverId(receiver);
        message.setChannel(parameter.getChannel() == null ? null : String.join(",", parameter.getChannel()));
        message.setMsgType(parameter.getMsgType());
        message.setSubject(parameter.getSubject());
        message.setContent(parameter.getContent());
        message.setPcUrl(parameter.getPcUrl());
        message.setMobileUrl(parameter.getMobileUrl());
        mapper.insert(message);
    }
}
