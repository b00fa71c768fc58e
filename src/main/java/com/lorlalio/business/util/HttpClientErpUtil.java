package com.lorlalio.business.util;

import com.lorlalio.framework.core.util.HttpTookit;

import java.util.Map;

/**
 * HTTP calls to the ERP Web API.
 */
public final class HttpClientErpUtil {

    private HttpClientErpUtil() {
    }

    /**
     * Posts the JSON text with the headers and returns the response body.
     */
    public static String postByJson(String url, String json, Map<String, String> headers) throws Exception {
        return HttpTookit.postByJson(url, json, headers, -1, -1);
    }
}
