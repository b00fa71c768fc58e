package com.lorlalio.business.ecxj.util;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

/**
 * HTTP calls to the suppliers' system: the answer's body as it came, through the framework's HttpTookit.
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
        return com.lorlalio.framework.core.util.HttpTookit.get(url, params == null ? Collections.emptyMap() : params, headers);
    }

    /** POSTs json as the request body with the given headers. */
    public static String postByJson(String url, String json, Map<String, String> headers) {
        return com.lorlalio.framework.core.util.HttpTookit.postByJson(url, json, headers);
    }
}
