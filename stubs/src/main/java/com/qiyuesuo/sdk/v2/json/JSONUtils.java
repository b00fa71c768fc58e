/*
 * Copies the answer's code, message and result; a missing code reads as 0.
 */
package com.qiyuesuo.sdk.v2.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qiyuesuo.sdk.v2.response.SdkResponse;

/** Stand-in (e-signature SaaS client library): reads the platform's JSON answer. */
public final class JSONUtils {

    private JSONUtils() {
    }

    public static <T> SdkResponse<T> toQysResponse(String json, Class<T> resultType) {
        JSONObject answer = JSON.parseObject(json);
        SdkResponse<T> response = new SdkResponse<>();
        response.setCode(answer.getIntValue("code"));
        response.setMessage(answer.getString("message"));
        response.setResult(answer.getObject("result", resultType));
        return response;
    }
}
