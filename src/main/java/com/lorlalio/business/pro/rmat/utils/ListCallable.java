package com.lorlalio.business.pro.rmat.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * 在线程池里查询一个服务的列表
 */
public class ListCallable {

    private ListCallable() {
    }

    public static Future<JSONArray> excute(ExecutorService threadPool, QueryParam param, IBaseService<?> service) {
        return threadPool.submit(() -> JSONArray.parseArray(JSONObject.toJSONString(service.queryList(param))));
    }
}
