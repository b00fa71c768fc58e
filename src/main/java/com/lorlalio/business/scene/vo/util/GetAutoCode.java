/*
 * Returns a fixed number as a zero-padded two-digit string.
 */
package com.lorlalio.business.scene.vo.util;

import java.text.DecimalFormat;

public class GetAutoCode {
    private static final int count = 0;
    private static final String STR_FORMAT = "00";
    public static String getTowPipelineNumbers() {
        String code = "";
        int num = 1;
        DecimalFormat def = new DecimalFormat(STR_FORMAT);
        // The 00 pattern pads num 1 to "01", so every call returns "01".
        code += def.format(num);
        return code;
    }
}
