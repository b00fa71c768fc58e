/*
 * Static helpers that read a null BigDecimal as zero before adding or subtracting.
 */
package com.lorlalio.business.promaterial.utils;

import java.math.BigDecimal;

/**
 * Null-safe amount helpers of the material settlements (a missing amount counts as 0).
 */
public class CommonUtils {

    /**
     * Private, so the helpers are only used statically.
     */
    private CommonUtils() {
    }

    public static BigDecimal setBigDecimalDefaultValue(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    public static BigDecimal addBigDecimal(BigDecimal a, BigDecimal b) {
        return setBigDecimalDefaultValue(a).add(setBigDecimalDefaultValue(b));
    }

    /**
     * Example: subtractBigDecimal(null, 3) gives -3, and subtractBigDecimal(5, null) gives 5.
     */
    public static BigDecimal subtractBigDecimal(BigDecimal a, BigDecimal b) {
        return setBigDecimalDefaultValue(a).subtract(setBigDecimalDefaultValue(b));
    }
}
