package com.lorlalio.business.supbusiness.common.util;

import java.math.BigDecimal;

/**
 * 数量计算：空值按 0 计
 */
public class MathUtil {

    private static BigDecimal zero(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    public static BigDecimal safeAdd(BigDecimal a, BigDecimal b) {
        return zero(a).add(zero(b));
    }

    public static BigDecimal safeSub(BigDecimal a, BigDecimal b) {
        return zero(a).subtract(zero(b));
    }
}
