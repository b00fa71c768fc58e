package com.lorlalio.business.constructor.utils;

import java.security.SecureRandom;

/**
 * Verification codes of seal orders.
 */
public class YZMUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random six-digit code.
     */
    public static String GenerateSafeCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }
}
