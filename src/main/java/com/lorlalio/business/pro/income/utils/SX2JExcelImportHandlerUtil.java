package com.lorlalio.business.pro.income.utils;

import java.util.regex.Pattern;

/**
 * Checks of the cells of an imported budget sheet.
 */
public final class SX2JExcelImportHandlerUtil {

    private static final Pattern DECIMAL = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)$");

    private SX2JExcelImportHandlerUtil() {
    }

    /** Whether the cell holds a whole or decimal number (signed, no exponent). */
    public static boolean validateDecimal(String value) {
        return value != null && DECIMAL.matcher(value.trim()).matches();
    }
}
