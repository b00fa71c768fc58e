/*
 * Amount helpers in which null operands count as zero. Add and subtract take any number of
 * operands, division by null or zero yields zero, and text or numbers can be turned into
 * BigDecimal.
 */
package com.lorlalio.business.finance.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：空值按 0 计
 */
public class BigDecimalUtil {

    public static final BigDecimal ONE_HUNDRED = new BigDecimal(100);

    public static BigDecimal nullToZero(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    /**
     * Sums left to right, e.g. safeAdd(1, null, 2.5) gives 3.5.
     */
    public static BigDecimal safeAdd(BigDecimal a, BigDecimal... others) {
        BigDecimal sum = nullToZero(a);
        for (BigDecimal o : others) {
            sum = sum.add(nullToZero(o));
        }
        return sum;
    }

    /** a 依次减去其余各数 */
    public static BigDecimal safeSub(BigDecimal a, BigDecimal... others) {
        // Example: safeSub(10, 3, null) gives 7.
        BigDecimal rest = nullToZero(a);
        for (BigDecimal o : others) {
            rest = rest.subtract(nullToZero(o));
        }
        return rest;
    }

    public static BigDecimal safeMultiply(BigDecimal a, BigDecimal b) {
        return nullToZero(a).multiply(nullToZero(b));
    }

    /** 除数为空或 0 时得 0 */
    public static BigDecimal safeDiv(BigDecimal a, BigDecimal b) {
        if (b == null || b.signum() == 0) {
            return BigDecimal.ZERO;
        }
        // Eight decimals with half-up rounding, e.g. 2 / 3 gives 0.66666667.
        return nullToZero(a).divide(b, 8, RoundingMode.HALF_UP);
    }

    public static BigDecimal scaleTwo(BigDecimal v) {
        // Null stays null; otherwise half-up to two decimals, e.g. 1.005 gives 1.01.
        return v == null ? null : v.setScale(2, RoundingMode.HALF_UP);
    }

    public static BigDecimal convertToMinusNumber(BigDecimal v) {
        // A null input gives zero, since zero negated is zero.
        return nullToZero(v).negate();
    }

    /** 数字、数字串转金额；空、空串得 0 */
    public static BigDecimal toBigDecimal(Object v) {
        if (v == null || "".equals(v.toString().trim())) {
            return BigDecimal.ZERO;
        }
        // A BigDecimal is returned as is; anything else goes through its trimmed text, so " 12.50
        // " gives 12.50 and non-numeric text throws NumberFormatException.
        return v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString().trim());
    }
}
