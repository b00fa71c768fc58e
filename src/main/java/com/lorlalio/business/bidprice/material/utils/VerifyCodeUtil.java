/*
 * Sends and checks SMS verification codes by posting JSON to a message service whose base host
 * comes from environmentTools. Both methods build a body with the phone and a template code, so a
 * check sends the same default template as a send when the caller passes a blank one. Failures
 * surface as BusinessException.
 */
package com.lorlalio.business.bidprice.material.utils;

import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * @description 发送验证码工具类
 */
public class VerifyCodeUtil {

    private static final Logger logger = LoggerFactory.getLogger(VerifyCodeUtil.class);

    /**
     * Template used whenever the caller passes a blank template code.
     */
    private static final String DEFAULT_TEMPLATE_CODE = "SMS_195335074";

    private static final String TEMPLATE_CODE = "templateCode";

    private static final String VERIFY_CODE_ERROR = "验证码校验失败！";

    /**
     * Filled by the container only when this class is a managed bean; both methods dereference it
     * to build the service URL.
     */
    @Resource
    private EnvironmentTools environmentTools;

    /**
     * Posts phone and template as JSON and throws BusinessException unless the parsed reply
     * reports success.
     */
    public void sendVerifyCode(String phoneNumber, String templateCode) throws Exception {
        Assert.hasText(phoneNumber, "电话号码不能为空！");

        JSONObject messageParam = new JSONObject();
        messageParam.put("phone", phoneNumber);
        // isBlank covers null, empty and whitespace-only codes alike.
        if (StringUtils.isBlank(templateCode)) {
            messageParam.put(TEMPLATE_CODE, DEFAULT_TEMPLATE_CODE);
        } else {
            messageParam.put(TEMPLATE_CODE, templateCode);
        }

        String messageUrl = environmentTools.getBaseHost() + "/ejc-message-web/no_auth/sms/sendMessage";
        String responseStr = HttpTookit.postByJson(messageUrl, JSON.toJSONString(messageParam));
        logger.info("向手机号[{}]发送验证码结果：[{}]", phoneNumber, responseStr);


        CommonResponse<String> response = JSON.parseObject(responseStr, CommonResponse.class);
        if (!response.isSuccess()) {
            throw new BusinessException("短信发送失败！");
        }
    }

    /**
     * Posts phone, code and template to the check endpoint and returns normally only when the
     * service accepts the code.
     */
    public void checkVerifyCode(String phoneNumber, String validate, String templateCode) {
        Assert.hasText(phoneNumber, "电话号码不能为空！");
        Assert.hasText(validate, "验证码不能为空！");
        JSONObject jsonObject = new JSONObject();
        if (StringUtils.isBlank(templateCode)) {
            jsonObject.put("templateCode", DEFAULT_TEMPLATE_CODE);
        } else {
            jsonObject.put("templateCode", templateCode);
        }
        jsonObject.put("phone", phoneNumber);
        jsonObject.put("validate", validate);
        String checkMessageUrl = environmentTools.getBaseHost() + "/ejc-message-web/no_auth/sms/checkMessage";
        // The response object is used here so the HTTP status can be tested before the body is
        // parsed.
        HttpResponse response = HttpUtil
                .createPost(checkMessageUrl)
                .body(jsonObject.toJSONString())
                .execute();
        // A non-2xx status or a blank body fails with the generic message.
        if (!response.isOk()) {
            throw new BusinessException(VERIFY_CODE_ERROR);
        }

        String responseStr = response.body();
        if (StringUtils.isBlank(responseStr)) {
            throw new BusinessException(VERIFY_CODE_ERROR);
        }

        CommonResponse<String> checkResponse = JSON.parseObject(responseStr, CommonResponse.class);
        // Code 0 means a match; any other code throws with the service's own message.
        if (0 != checkResponse.getCode()) {
            logger.info("校验验证码失败，失败原因：{}", checkResponse.getMsg());
            throw new BusinessException(checkResponse.getMsg());
        }
    }
}
