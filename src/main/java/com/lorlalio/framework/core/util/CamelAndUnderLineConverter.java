package com.lorlalio.framework.core.util;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;

/**
 * Field names between Java (camel case) and the database (underscores).
 */
public class CamelAndUnderLineConverter {

    /**
     * billCode to bill_code.
     */
    public static String humpToLine(String name) {
        return StringUtils.camelToUnderline(name);
    }
}
