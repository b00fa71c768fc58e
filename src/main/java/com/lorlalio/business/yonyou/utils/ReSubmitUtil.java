package com.lorlalio.business.yonyou.utils;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.yonyou.base.exception.BusinessException;

import cn.hutool.crypto.SecureUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Refuses the same request body sent again within a short time.
 */
public class ReSubmitUtil {

    private static final long WINDOW_MS = 10 * 1000;

    private static final Map<String, Long> SUBMITTED = new ConcurrentHashMap<>();

    public static void resubmitCheckKey(Object params) {
        check(JSON.toJSONString(params));
    }

    /**
     * Dates in the body are written with dateFormat before the bodies are compared.
     */
    public static void resubmitCheckKey(Object params, String dateFormat) {
        check(JSON.toJSONStringWithDateFormat(params, dateFormat));
    }

    private static void check(String body) {
        long now = System.currentTimeMillis();
        SUBMITTED.values().removeIf(time -> now - time >= WINDOW_MS);
        if (SUBMITTED.putIfAbsent(SecureUtil.md5(body), now) != null) {
            throw new BusinessException("请勿重复提交");
        }
    }
}
