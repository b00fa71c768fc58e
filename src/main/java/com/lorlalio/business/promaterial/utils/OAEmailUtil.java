package com.lorlalio.business.promaterial.utils;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.promaterial.out.bean.EmailEntity;

import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mail through the OA system: the mail is posted as JSON to the OA host. The OA system is outside
 * the program.
 */
public final class OAEmailUtil {

    private static final Logger logger = LoggerFactory.getLogger(OAEmailUtil.class);

    private static final int TIMEOUT = 30000;

    private OAEmailUtil() {
    }

    /**
     * True when the OA host answered the mail with HTTP 200; false on any other answer or a failed
     * call.
     */
    public static boolean sendBatchEmailWebService(EmailEntity email, String oaHost) {
        try {
            HttpResponse response = HttpUtil.createPost(oaHost).setConnectionTimeout(TIMEOUT).setReadTimeout(TIMEOUT)
                    .body(JSON.toJSONString(email), "application/json").execute();
            logger.info("OA邮件发送结果：{} {}", response.getStatus(), response.body());
            return response.getStatus() == 200;
        } catch (RuntimeException e) {
            logger.error("OA邮件发送失败", e);
            return false;
        }
    }
}
