/*
 * Flags text that contains any keyword from a fixed list of SQL words as a whole word, ignoring
 * case.
 */
package com.lorlalio.business.zdstender.util;

import java.util.regex.Pattern;

import org.springframework.util.StringUtils;

public class SqlInjectUtils {


    /**
     * 判断字符串中是否包含sql关键字（不区分大小写）
     *
     * @param str 输入的字符串
     */
    public static boolean containsSqlInjection(String str) {
        if (!StringUtils.hasText(str)) {
            return false;
        }
        String sqlKeywords = "and|or|select|insert|delete|update|drop|alter|create|truncate|exec|execute|union|where|group|by|order|limit";
        // Because of the word boundaries, Or and order by match but selection does not; null or
        // blank input gives false.
        Pattern pattern = Pattern.compile("\\b(" + sqlKeywords + ")\\b", Pattern.CASE_INSENSITIVE);
        return pattern.matcher(str).find();

    }
}
