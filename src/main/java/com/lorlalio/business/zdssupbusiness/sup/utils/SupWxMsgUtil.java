/*
 * Prepares a message to a supplier's mini program. sendExMsg returns a failure text for the first
 * blank required input. Otherwise it builds headers signed with toMD5 and the message parameters,
 * and returns null for success. The endpoint and key come from properties with defaults.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 向供方发送小程序消息
 */
@Component
public class SupWxMsgUtil {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private final String DEFAULT_MSG_SEND_URL = "https://api.program.example";

    private final String DEFAULT_SECRET_KEY = "YOUR_SECRET_KEY";

    @Value("${sup.wx.msgSendUrl:https://api.program.example}")
    private String wxMsgSendUrl;

    @Value("${sup.wx.secretKey:YOUR_SECRET_KEY}")
    private String secretKey;

    /**
     * 发送供方小程序消息
     *
     * @param sendPhone   发送人手机号
     * @param recPhone    接收人手机号
     * @param subject     消息主题
     * @param content     消息内容
     * @param supTenantId 供方租户id
     * @return 发送失败时为失败描述，成功时为null
     */
    public String sendExMsg(String sendPhone, String recPhone, String subject, String content, String supTenantId) {
        // Created before the try so the catch block can log whatever was filled in.
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        // The first blank field decides the message; sendPhone is not checked and may be blank.
        if (StringUtils.isBlank(recPhone)) {
            return "发送消息失败，消息接收手机号为空";
        }
        if (StringUtils.isBlank(subject)) {
            return "发送消息失败，消息主题为空";
        }
        if (StringUtils.isBlank(content)) {
            return "发送消息失败，消息内容为空";
        }
        if (StringUtils.isBlank(supTenantId)) {
            return "发送消息失败，供方租户Id为空";
        }
        try {
            String sysTime = String.valueOf(System.currentTimeMillis());
            headers.put("syphone", recPhone);
            headers.put("sytime", sysTime);
            // The sign is the MD5 hex of recPhone, the millisecond timestamp and the key joined
            // without separators, so it changes on every call.
            headers.put("sysign", toMD5(recPhone + sysTime + secretKey));

            params.put("sendPhone", sendPhone);
            params.put("recPhone", recPhone);
            params.put("keyWord", subject);
            params.put("Content", content);
            params.put("SpaceId", supTenantId);
            return null;
        } catch (Exception e) {
            logger.error("发送供方小程序消息异常，headers-{}，参数-{}, ", headers, params, e);
            return "发送消息失败";
        }
    }

    /**
     * Hex-encodes the MD5 digest of the text, read in the platform default charset, always giving
     * 32 characters.
     */
    public static String toMD5(String plainText) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] hashBytes = digest.digest(plainText.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte hashByte : hashBytes) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, which
            // keeps zero padding: byte 0x0a gives 266, then "10a", then "0a".
            sb.append(Integer.toString((hashByte & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString().toLowerCase();
    }
}
