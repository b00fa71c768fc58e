/*
 * Turns a JSON entity into two kinds of notice and hands each to the injected PushSupUtil: an SMS
 * to the entity's contact phone, and an email to its contact address. Both methods read fixed
 * field names from the entity and keep no state besides the injected sender, so they can be called
 * singly or in any order.
 */
package com.lorlalio.business.zdssupplier.common.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NewsNoticeUtil<T> {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private PushSupUtil pushSupUtil;

    public void sendNewsSms(JSONObject entity) {
        //短信通知
        Map<String, String> params = new HashMap<>();
        params.put("path", "portal");
        params.put("name", entity.getString("linkerName"));
        params.put("phone", entity.getString("linkPhone"));
        // The phone number is used twice, once as the recipient and once as a template parameter,
        // while the template code and signature are fixed literals.
        pushSupUtil.sendSmsNoAuth(entity.getString("linkPhone"), "SMS_465330440", "示例短信签名", params);
    }

    public void sendNewsEmail(JSONObject entity) {
        //邮件通知
        JSONObject params = new JSONObject();
        params.put("userEmails", entity.getString("linkEmail"));
        params.put("userNames", entity.getString("supplierName"));
        // Only the entity's title and content form the message, and the three null arguments are
        // passed to sendEmail as they stand.
        pushSupUtil.sendEmail(null, "notice", entity.getString("title"), entity.getString("content"), params, null, null);
    }
}
