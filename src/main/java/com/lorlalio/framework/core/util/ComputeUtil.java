package com.lorlalio.framework.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic where a missing amount counts as zero.
 */
public final class ComputeUtil {

    /** Decimal places a division keeps. */
    private static final int DIV_SCALE = 8;

    private ComputeUtil() {
    }

    public static BigDecimal nullToZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    public static BigDecimal safeAdd(BigDecimal a, BigDecimal b) {
        return nullToZero(a).add(nullToZero(b));
    }

    public static BigDecimal safeSub(BigDecimal a, BigDecimal b) {
        return nullToZero(a).subtract(nullToZero(b));
    }

    public static BigDecimal safeMultiply(BigDecimal a, BigDecimal b) {
        return nullToZero(a).multiply(nullToZero(b));
    }

    /**
     * a / b to 8 places, half up; zero when b is missing or zero.
     */
    public static BigDecimal safeDiv(BigDecimal a, BigDecimal b) {
        if (b == null || b.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return nullToZero(a).divide(b, DIV_SCALE, RoundingMode.HALF_UP);
    }
}
