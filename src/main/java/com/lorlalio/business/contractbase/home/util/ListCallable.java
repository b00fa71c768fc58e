package com.lorlalio.business.contractbase.home.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs a list query on a thread pool: of a service of this module, or of another service's list
 * endpoint (the rows of its page, or its plain array), called with the caller's identity.
 */
public class ListCallable {

    private ListCallable() {
    }

    public static Future<JSONArray> excute(ExecutorService threadPool, QueryParam param, IBaseService<?> service) {
        return threadPool.submit(() -> JSONArray.parseArray(JSONObject.toJSONString(service.queryList(param))));
    }

    public static Future<JSONArray> excute(ExecutorService threadPool, String url, QueryParam param) {
        return excute(threadPool, url, param, true);
    }

    /** isPage false: the endpoint answers its rows as a plain array, not as a page. */
    public static Future<JSONArray> excute(ExecutorService threadPool, String url, QueryParam param, boolean isPage) {
        Map<String, String> headers = new HashMap<>();
        putHeader(headers, InvocationInfoProxy.TENANT_ID, InvocationInfoProxy.getTenantid());
        putHeader(headers, InvocationInfoProxy.USER_ID, InvocationInfoProxy.getUserid());
        putHeader(headers, InvocationInfoProxy.USER_CODE, InvocationInfoProxy.getUsercode());
        putHeader(headers, InvocationInfoProxy.ORG_ID, InvocationInfoProxy.getOrgId());
        return threadPool.submit(() -> {
            JSONObject resp = JSON.parseObject(HttpTookit.postByJson(url, JSON.toJSONString(param), headers, 5000, 30000));
            Object data = resp == null ? null : resp.get("data");
            if (isPage && data instanceof JSONObject) {
                data = ((JSONObject) data).get("records");
            }
            return data instanceof JSONArray ? (JSONArray) data : new JSONArray();
        });
    }

    private static void putHeader(Map<String, String> headers, String name, Object value) {
        if (value != null) {
            headers.put(name, String.valueOf(value));
        }
    }
}
