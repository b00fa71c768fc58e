package com.lorlalio.business.zdsmaterial.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Inner codes of a tree ("1|2|3": the ids from the root down).
 */
public class SeparatorUtil {

    private SeparatorUtil() {
    }

    /** The inner code and those of all its ancestors: "1|2|3" gives 1, 1|2 and 1|2|3. */
    public static List<String> substringPre(String innerCode) {
        List<String> codes = new ArrayList<>();
        int at = innerCode.indexOf('|');
        while (at >= 0) {
            codes.add(innerCode.substring(0, at));
            at = innerCode.indexOf('|', at + 1);
        }
        codes.add(innerCode);
        return codes;
    }
}
