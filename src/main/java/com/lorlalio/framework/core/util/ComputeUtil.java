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

    /**
     * True when the amount is missing or zero.
     */
    public static boolean isEmpty(BigDecimal value) {
        return value == null || value.signum() == 0;
    }

    public static boolean isNotEmpty(BigDecimal value) {
        return !isEmpty(value);
    }

    /**
     * A number or numeric text as BigDecimal; null stays null.
     */
    public static BigDecimal toBigDecimal(Object value) {
        if (value == null || value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        return new BigDecimal(value.toString());
    }

    public static BigDecimal safeAdd(BigDecimal a, BigDecimal b) {
        return nullToZero(a).add(nullToZero(b));
    }

    public static BigDecimal safeSub(BigDecimal a, BigDecimal b) {
        return nullToZero(a).subtract(nullToZero(b));
    }

    /** a + each of more, a missing amount counting as zero. */
    public static BigDecimal safeAdd(BigDecimal a, BigDecimal... more) {
        BigDecimal sum = a;
        for (BigDecimal m : more) {
            sum = safeAdd(sum, m);
        }
        return nullToZero(sum);
    }

    /** a - each of more, a missing amount counting as zero. */
    public static BigDecimal safeSub(BigDecimal a, BigDecimal... more) {
        BigDecimal rest = nullToZero(a);
        for (BigDecimal m : more) {
            rest = safeSub(rest, m);
        }
        return rest;
    }

    /** The amount to 2 places, half up; a missing amount is zero. */
    public static BigDecimal scaleTwo(BigDecimal value) {
        return nullToZero(value).setScale(2, RoundingMode.HALF_UP);
    }

    /** The amount to that many places, half up; a missing amount is zero. */
    public static BigDecimal scale(BigDecimal value, int scale) {
        return nullToZero(value).setScale(scale, RoundingMode.HALF_UP);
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

    public static boolean isGreaterThan(BigDecimal a, BigDecimal b) {
        return nullToZero(a).compareTo(nullToZero(b)) > 0;
    }

    public static boolean isLessThan(BigDecimal a, BigDecimal b) {
        return nullToZero(a).compareTo(nullToZero(b)) < 0;
    }

    public static boolean isLessOrEqual(BigDecimal a, BigDecimal b) {
        return nullToZero(a).compareTo(nullToZero(b)) <= 0;
    }

    public static BigDecimal safeMultiply(BigDecimal a, BigDecimal b, BigDecimal c) {
        return safeMultiply(safeMultiply(a, b), c);
    }

    public static boolean isGreaterOrEqual(BigDecimal a, BigDecimal b) {
        return nullToZero(a).compareTo(nullToZero(b)) >= 0;
    }

    /**
     * a as a percentage of b, to scale places, half up; zero when b is missing or zero.
     */
    public static BigDecimal bigDecimalPercent(BigDecimal a, BigDecimal b, int scale) {
        if (b == null || b.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return nullToZero(a).multiply(BigDecimal.valueOf(100)).divide(b, scale, RoundingMode.HALF_UP);
    }

    /**
     * The opposite of the value (a missing value counts as zero).
     */
    public static BigDecimal convertToMinusNumber(BigDecimal value) {
        return nullToZero(value).negate();
    }

    /**
     * Whether a and b are the same number, whatever their scales (a missing value counts as zero).
     */
    public static boolean equals(BigDecimal a, BigDecimal b) {
        return nullToZero(a).compareTo(nullToZero(b)) == 0;
    }
}
