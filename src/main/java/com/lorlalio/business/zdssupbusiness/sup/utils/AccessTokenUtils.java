package com.lorlalio.business.zdssupbusiness.sup.utils;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;

/**
 * The access token of the suppliers' side (app appId, secret) at the gateway of the platform at host
 * (its /openapi-stub/token), which the calls to the platform's /openapi paths carry in the header access_token.
 */
public class AccessTokenUtils {

    public static String getAccessToken(String host, String appId, String secret) {
        JSONObject body = new JSONObject();
        body.put("appid", appId);
        body.put("secret", secret);
        JSONObject answer = JSONObject.parseObject(HttpUtil.post(host + "/openapi-stub/token", body.toJSONString(), 60000));
        if (!"200".equals(answer.getString("code"))) {
            throw new BusinessException("获取access_token失败：" + answer.getString("msg"));
        }
        return answer.getString("data");
    }
}
