/*
 * Sends and checks SMS verification codes for shared bill links. sendPhoneCode URL-decodes the
 * link secret, DES-decrypts it, and splits it into parameters with convertToMap. When the link's
 * weakFlag is 0, it also requires the phone number to belong to a user of the link's supplier
 * tenant before MessageSendHelper sends the code. checkPhoneCode verifies a code entered later and
 * always uses one fixed template code for the check.
 */
package com.lorlalio.business.supbusiness.common.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.foundation.message.api.ISmsMessageApi;
import com.lorlalio.foundation.message.vo.SmsCheckParam;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.DESUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 短信发送验证
 **/
@RestController
@RequestMapping("/sms/")
public class SmsController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISmsMessageApi smsMessageApi;

    @Autowired
    private MessageSendHelper messageSendHelper;

    @Autowired
    private IUserApi userApi;
    
    @PostMapping("checkPhoneCode")
    public CommonResponse<String> checkPhoneCode(@RequestBody SmsCheckParam param) {
        // Overwrites any template code the client sent, so every check runs against the same
        // template whatever the request body contains.
        param.setTemplateCode("SMS_195335075");
        return smsMessageApi.checkMessage(param);
    }

    @PostMapping("sendPhoneCode")
    public CommonResponse<String> sendPhoneCode(@RequestBody String param) {
        JSONObject paramJson = JSONObject.parseObject(param);
        String phone = paramJson.getString("phone");
        String secret = paramJson.getString("secret");
        try {
            // Only the decoded secret is used from here on: it is what gets decrypted below and
            // what is passed to sendPhoneValidCode.
            secret = URLDecoder.decode(secret, "UTF-8");
        } catch (Exception e){
            logger.error("发送分享连接验证码异常，解析连接参数失败{}，",secret,e);
            return CommonResponse.error("发送验证码失败！");
        }
        String params = DESUtils.decrypt(secret);
        Map<String, String> paraMap = convertToMap(params);
        // The decrypted parameters must contain a numeric weakFlag; for any value other than 0 the
        // user and tenant checks are skipped and the code is sent straight away.
        Integer weakFlag = Integer.valueOf(paraMap.get("weakFlag"));
        if(weakFlag == 0){
            CommonResponse<UserVO> userResp = userApi.findByUserMobile(phone);
            if(!userResp.isSuccess()){
                logger.error("根据手机号-{}查询匹配用户失败，{}",phone,userResp.getMsg());
                return CommonResponse.error("发送失败，请重试!");
            }
            String supplierTenant = paraMap.get("supplierTenant");
            UserVO user = userResp.getData();
            if(null == user){
                logger.info("根据手机号-{}未查询匹配用户，且单据不支持弱协同");
                return CommonResponse.error("当前单据不支持弱协同，暂无权限进行此操作！");
            }
            // The user's tenant id as a string, or null when it is missing, must equal
            // supplierTenant from the decrypted secret, or no code is sent.
            if(!StringUtils.equals(supplierTenant,null != user.getTenantId() ? user.getTenantId().toString() : null)){
                logger.info("根据手机号对应用户-{}非供应商supplierTenant-{}下用户-{}，且单据不支持弱协同，无操作权限！", phone, supplierTenant,JSONObject.toJSONString(user));
                return CommonResponse.error("当前单据不支持弱协同，暂无权限进行此操作！");
            }
        }
        // The helper returns an error message, where blank means the code was sent; a non-blank
        // message is returned to the caller as the error.
        String result = messageSendHelper.sendPhoneValidCode(phone, secret);
        if (StringUtils.isNotBlank(result)) {
            return CommonResponse.error(result);
        }
        return CommonResponse.success("验证码发送成功！");
    }
    
    /**
     * Splits on "&" and then on "=", so "weakFlag=0&supplierTenant=12" gives weakFlag→"0" and
     * supplierTenant→"12"; if a key repeats, the last value wins.
     */
    private Map<String, String> convertToMap(String params) {
    	Map<String, String> result = new HashMap<>();
    	String[] paramPairs = params.split("&");
    	String[] tmp = null;
    	for (String paramPair : paramPairs) {
    		tmp = paramPair.split("=");
    		result.put(tmp[0], tmp[1]);
    	}
		return result;
	}

}
