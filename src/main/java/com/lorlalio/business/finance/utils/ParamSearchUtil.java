/*
 * Strips query conditions that carry no value before a query is run.
 */
package com.lorlalio.business.finance.utils;

import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.Collection;

/**
 * 查询条件的整理
 */
public class ParamSearchUtil {

    /** 去掉未填值（空、空串、空集合）的条件 */
    public static void handleQueryParam(QueryParam param) {
        // Removing through the values view deletes the matching map entries, so the caller's param
        // is changed in place.
        param.getParams().values().removeIf(ParamSearchUtil::isBlank);
    }

    private static boolean isBlank(Parameter p) {
        Object v = p == null ? null : p.getValue();
        // Whitespace-only text and empty collections count as unfilled, as do null entries.
        return v == null || "".equals(v.toString().trim()) || (v instanceof Collection && ((Collection<?>) v).isEmpty());
    }
}
