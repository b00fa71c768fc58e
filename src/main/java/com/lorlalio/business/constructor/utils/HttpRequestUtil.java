package com.lorlalio.business.constructor.utils;

import cn.hutool.http.HttpRequest;

/**
 * HTTP calls of the seal device.
 */
public class HttpRequestUtil {

    /**
     * Posts the bytes as the body and answers the response's body.
     */
    public static String Post(String url, byte[] bytes) {
        return HttpRequest.post(url).body(bytes).execute().body();
    }
}
