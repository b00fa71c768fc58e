/*
 * Gets a token by posting the app id as JSON to the configured URL. On success the token is
 * written into the caller's header map under access_token and is also returned as the response
 * data. A blank URL, a missing or non-200 reply, or blank data each produce an error response. Any
 * exception is logged and also becomes an error response, so callers only need to check the
 * response.
 */
package com.lorlalio.business.rmat.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rmat.util.HttpTookit;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Access to the suppliers' system that the rental materials' bills are pushed to: its access
 * token, got with the program's app id at openApi.tokenUrl, goes into the headers of the push.
 */
@Service
public class CommonSupportService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Defaults to empty, so a missing property reaches the blank check below instead of stopping
     * startup.
     */
    @Value("${openApi.tokenUrl:}")
    private String tokenUrl;

    @Value("${wjy.appid:}")
    private String appid;

    /**
     * headers must be a mutable, non-null map, because the token is put into it as a side effect.
     */
    public CommonResponse<String> getAccessToken(Map<String, String> headers) {
        if (StringUtils.isBlank(tokenUrl)) {
            return CommonResponse.error("未配置供方系统地址！");
        }
        JSONObject param = new JSONObject();
        param.put("appid", appid);
        try {
            // The token request itself is sent without extra headers.
            JSONObject back = JSONObject.parseObject(HttpTookit.postByJson(tokenUrl, param.toJSONString(), null));
            // A reply with data but a code other than 200 is still treated as a failure.
            if (back == null || !"200".equals(back.getString("code")) || StringUtils.isBlank(back.getString("data"))) {
                return CommonResponse.error("获取供方token失败！" + (back == null ? "" : back.getString("msg")));
            }
            headers.put("access_token", back.getString("data"));
            return CommonResponse.success("获取供方token成功！", back.getString("data"));
        } catch (Exception e) {
            logger.error("获取供方token异常", e);
            return CommonResponse.error("获取供方token异常！");
        }
    }
}
