package com.lorlalio.framework.skeleton.refer.util;

import cn.hutool.http.ContentType;
import cn.hutool.http.HttpRequest;

/**
 * HTTP calls to another environment of the platform (e.g. publishing settings to it).
 */
public final class ReferHttpClientUtils {

    private ReferHttpClientUtils() {
    }

    /**
     * POSTs the JSON text to the url and returns the response body.
     */
    public static String postByJson(String url, String json) {
        return HttpRequest.post(url).contentType(ContentType.JSON.toString()).body(json).execute().body();
    }
}
