package com.lorlalio.framework.core.util;

import cn.hutool.http.ContentType;
import cn.hutool.http.HttpUtil;

/**
 * HTTP calls to other services and outside systems.
 */
public final class HttpTookit {

    private HttpTookit() {
    }

    /**
     * POSTs json as the request body (application/json) and returns the response body.
     */
    public static String postByJson(String url, String json) {
        return HttpUtil.createPost(url).body(json, ContentType.JSON.getValue()).execute().body();
    }

    /**
     * POSTs json with the given headers (the default timeouts).
     */
    public static String postByJson(String url, String json, java.util.Map<String, String> headers) {
        return HttpUtil.createPost(url).addHeaders(headers).body(json, ContentType.JSON.getValue()).execute().body();
    }

    /**
     * POSTs json with the given headers and connect/read timeouts (ms).
     */
    public static String postByJson(String url, String json, java.util.Map<String, String> headers, int connectTimeout, int readTimeout) {
        return HttpUtil.createPost(url).addHeaders(headers).setConnectionTimeout(connectTimeout).setReadTimeout(readTimeout)
                .body(json, ContentType.JSON.getValue()).execute().body();
    }

    /**
     * POSTs the JSON text (none when null) with the given headers and returns the response body.
     */
    public static String postFormByJson(String url, String json, java.util.Map<String, String> headers) {
        cn.hutool.http.HttpRequest request = HttpUtil.createPost(url).addHeaders(headers);
        return (json == null ? request : request.body(json, ContentType.JSON.getValue())).execute().body();
    }

    /**
     * GETs url with params as the query string, the given headers and connect/read timeouts (ms).
     */
    public static String get(String url, java.util.Map<String, Object> params, java.util.Map<String, String> headers, int connectTimeout, int readTimeout) {
        return HttpUtil.createGet(url).form(params).addHeaders(headers).setConnectionTimeout(connectTimeout).setReadTimeout(readTimeout).execute().body();
    }

    /**
     * GETs url with params as the query string and the given headers.
     */
    public static String get(String url, java.util.Map<String, ?> params, java.util.Map<String, String> headers) {
        return HttpUtil.createGet(url).form(new java.util.HashMap<String, Object>(params)).addHeaders(headers).execute().body();
    }

    /**
     * GETs url with params as the query string, handing on the caller's identity headers of the
     * incoming request, so that the called service sees the same caller.
     */
    public static String get(String url, java.util.Map<String, ?> params, javax.servlet.http.HttpServletRequest request) {
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        for (String name : IDENTITY_HEADERS) {
            String value = request == null ? null : request.getHeader(name);
            if (value != null) {
                headers.put(name, value);
            }
        }
        return HttpUtil.createGet(url).form(new java.util.HashMap<String, Object>(params)).addHeaders(headers).execute().body();
    }

    private static final String[] IDENTITY_HEADERS = {"tenantId", "userId", "userCode", "userType", "orgId", "orgType",
            "employeeId", "userName", "userMobile", "employeeName", "orgCode", "orgName", "deptId", "deptName", "authority",
            "authOrgIds"};

    /**
     * GETs url with params as the query string.
     */
    public static String getAndHeader(String url, java.util.Map<String, Object> params) {
        return HttpUtil.createGet(url).form(params).execute().body();
    }
}
