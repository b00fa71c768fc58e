/*
 * Static factory that fills a PushMsgParameter for the message service from eight arguments, one
 * setter each, and returns it.
 */
package com.lorlalio.business.dc.util;

import com.lorlalio.foundation.message.vo.PushMsgParameter;

/**
 * Builds the message service's request from its parts.
 */
public final class MessageUtil {

    /**
     * Private so the class cannot be instantiated; it holds only a static method.
     */
    private MessageUtil() {
    }

    /**
     * No argument is checked or converted here; each goes straight into its matching setter.
     */
    public static PushMsgParameter getPushMsgParameter(String[] channel, String[] receivers, String msgType, String subject,
                                                       String content, String pcUrl, String tenantId, Long sendUserId) {
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setChannel(channel);
        parameter.setReceivers(receivers);
        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);
        parameter.setPcUrl(pcUrl);
        parameter.setTenantId(tenantId);
        parameter.setSendUserId(sendUserId);
        return parameter;
    }
}
