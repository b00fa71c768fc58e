package com.lorlalio.foundation.message.service;

import com.lorlalio.foundation.message.api.ISmsMessageApi;
import com.lorlalio.foundation.message.vo.SmsCheckParam;
import com.lorlalio.foundation.message.vo.SmsMsgSendParam;
import com.lorlalio.framework.core.response.CommonResponse;

import java.security.SecureRandom;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Stand-in for the platform's SMS service: no message goes out; a new six-digit code is kept in Redis
 * (key sms::<template>::<phone>, five minutes) and a check takes it once.
 */
@Service
public class SmsMessageApiImpl implements ISmsMessageApi {

    private final SecureRandom random = new SecureRandom();

    @Autowired
    private JedisPool jedisPool;

    @Override
    public CommonResponse<String> sendMessage(SmsMsgSendParam param) {
        if (StringUtils.isBlank(param.getPhone()) || StringUtils.isBlank(param.getTemplateCode())) {
            return CommonResponse.error("手机号或短信模板为空");
        }
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.setex(key(param.getTemplateCode(), param.getPhone()), 300, String.format("%06d", random.nextInt(1000000)));
        }
        return CommonResponse.success("发送成功");
    }

    @Override
    public CommonResponse<String> checkMessage(SmsCheckParam param) {
        try (Jedis jedis = jedisPool.getResource()) {
            String key = key(param.getTemplateCode(), param.getPhone());
            String sent = jedis.get(key);
            if (sent == null || !sent.equals(param.getCode())) {
                return CommonResponse.error("验证码错误或已失效");
            }
            jedis.del(key);
        }
        return CommonResponse.success("验证成功");
    }

    private static String key(String templateCode, String phone) {
        return "sms::" + templateCode + "::" + phone;
    }
}
