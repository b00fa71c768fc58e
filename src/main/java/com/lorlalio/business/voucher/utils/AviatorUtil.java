package com.lorlalio.business.voucher.utils;

import com.googlecode.aviator.AviatorEvaluator;

import java.util.Map;

/**
 * 凭证表达式执行工具
 */
public class AviatorUtil {

    /**
     * Evaluates the expression against the bill data (compiled expressions are cached); a name
     * that the data lacks reads as nil.
     */
    public static Object exec(String express, Map<String, Object> env) {
        return AviatorEvaluator.execute(express, env, true);
    }
}
