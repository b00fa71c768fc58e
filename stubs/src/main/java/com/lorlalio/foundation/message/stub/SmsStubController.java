package com.lorlalio.foundation.message.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.message.api.ISmsMessageApi;
import com.lorlalio.foundation.message.vo.SmsCheckParam;
import com.lorlalio.foundation.message.vo.SmsMsgSendParam;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the message service's open SMS endpoints (ejc-message-web, not part of this program)
 * that the bid prices' verification codes call over HTTP (VerifyCodeUtil): handed to the SMS stand-in
 * (ISmsMessageApi), which keeps the code sent and takes it once when checked.
 */
@RestController
public class SmsStubController {

    @Autowired
    private ISmsMessageApi smsMessageApi;

    @PostMapping("/no_auth/sms/sendMessage")
    public CommonResponse<String> sendMessage(@RequestBody SmsMsgSendParam param) {
        return smsMessageApi.sendMessage(param);
    }

    @PostMapping("/no_auth/sms/checkMessage")
    public CommonResponse<String> checkMessage(@RequestBody JSONObject body) {
        SmsCheckParam param = new SmsCheckParam();
        param.setPhone(body.getString("phone"));
        param.setTemplateCode(body.getString("templateCode"));
        param.setCode(body.getString("validate"));
        return smsMessageApi.checkMessage(param);
    }
}
