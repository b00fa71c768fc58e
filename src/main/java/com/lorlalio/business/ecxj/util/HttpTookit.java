package com.lorlalio.business.ecxj.util;

import cn.hutool.http.ContentType;
import cn.hutool.http.HttpUtil;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP calls to the suppliers' system: the answer's body as it came.
 */
public final class HttpTookit {

    private HttpTookit() {
    }

    /** GETs url with params (none when null) as the query string. */
    public static String get(String url, Map<String, ?> params) throws GeneralSecurityException, IOException {
        return get(url, params, null);
    }

    /** GETs url with params (none when null) as the query string and the given headers. */
    public static String get(String url, Map<String, ?> params, Map<String, String> headers) {
        return HttpUtil.createGet(url).form(params == null ? null : new HashMap<String, Object>(params)).addHeaders(headers).execute().body();
    }

    /** POSTs json as the request body with the given headers. */
    public static String postByJson(String url, String json, Map<String, String> headers) {
        return HttpUtil.createPost(url).addHeaders(headers).body(json, ContentType.JSON.getValue()).execute().body();
    }
}
