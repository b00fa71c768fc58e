/*
 * Null-tolerant BigDecimal helpers for amounts, where a null operand counts as zero.
 */
package com.lorlalio.business.finance.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：空值按 0 计
 */
public class MathUtil {

    /**
     * Central null-to-zero step shared by every helper except the rounding one.
     */
    private static BigDecimal zero(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    public static BigDecimal safeAdd(BigDecimal a, BigDecimal b) {
        return zero(a).add(zero(b));
    }

    public static BigDecimal safeSub(BigDecimal a, BigDecimal b) {
        return zero(a).subtract(zero(b));
    }

    public static BigDecimal safeMultiply(BigDecimal a, BigDecimal b) {
        return zero(a).multiply(zero(b));
    }

    /** 除数为空或 0 时得 0 */
    public static BigDecimal safeDiv(BigDecimal a, BigDecimal b) {
        if (b == null || b.signum() == 0) {
            return BigDecimal.ZERO;
        }
        // Quotient keeps eight decimals with half-up rounding, e.g. 1 / 3 gives 0.33333333.
        return zero(a).divide(b, 8, RoundingMode.HALF_UP);
    }

    /** 四舍五入保留两位 */
    public static BigDecimal roundTwoPre(BigDecimal a) {
        // Unlike the other helpers, null is passed through as null rather than turned into zero.
        return a == null ? null : a.setScale(2, RoundingMode.HALF_UP);
    }

    /** 比较大小，空值按 0 计 */
    public static int safeCompareTo(BigDecimal a, BigDecimal b) {
        return zero(a).compareTo(zero(b));
    }
}
