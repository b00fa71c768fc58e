package com.lorlalio.framework.core.http;

import cn.hutool.http.HttpUtil;

/**
 * The platform's shared HTTP client (one instance).
 */
public final class HttpClientUtils {

    private static final HttpClientUtils INSTANCE = new HttpClientUtils();

    private HttpClientUtils() {
    }

    public static HttpClientUtils getInstance() {
        return INSTANCE;
    }

    /**
     * GETs url and returns the response body.
     */
    public String getSync(String url) {
        return HttpUtil.createGet(url).execute().body();
    }
}
