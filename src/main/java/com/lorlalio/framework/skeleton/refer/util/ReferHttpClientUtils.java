package com.lorlalio.framework.skeleton.refer.util;

import com.lorlalio.framework.core.util.HttpTookit;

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
        return HttpTookit.postByJson(url, json);
    }
}
