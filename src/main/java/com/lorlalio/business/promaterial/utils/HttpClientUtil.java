package com.lorlalio.business.promaterial.utils;

import cn.hutool.http.HttpUtil;
import com.lorlalio.framework.core.util.HttpTookit;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * HTTP calls of the material service to outside systems.
 */
public class HttpClientUtil {

    private static final int TIMEOUT = 30000;

    private HttpClientUtil() {
    }

    /**
     * POSTs the json to the url, with basic authentication when a user is given; the answer's body.
     */
    public static String doPostJson(String url, String json, String userName, String password) {
        Map<String, String> headers = new HashMap<>();
        if (StringUtils.isNotEmpty(userName)) {
            String token = userName + ":" + StringUtils.defaultString(password);
            headers.put("Authorization", "Basic " + Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8)));
        }
        return HttpTookit.postByJson(url, json, headers, TIMEOUT, TIMEOUT);
    }

    /**
     * POSTs the xml to the url; the answer's body.
     */
    public static String doPostXml(String url, String xml) {
        return HttpUtil.createPost(url).setConnectionTimeout(TIMEOUT).setReadTimeout(TIMEOUT)
                .body(xml, "application/xml;charset=UTF-8").execute().body();
    }
}
