/*
 * Converts objects for voucher handling: JSON text and maps through fastjson, dates through
 * hutool, and variable names pulled out of expression strings with two regular expressions.
 * getColumnNameList blanks the string literals before matching names, and
 * getRelaionOrSubColumnList keeps only the dotted names it returns.
 */
package com.lorlalio.business.voucher.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import cn.hutool.core.convert.Convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 凭证数据转换工具
 */
public class DataConvertUtil {

    /** 字符串常量 */
    private static final Pattern STRING_LITERAL = Pattern.compile("'(?:[^'\\\\]|\\\\.)*'|\"(?:[^\"\\\\]|\\\\.)*\"");
    /** 变量名：字母或下划线开头，可用.取关联或子表字段，如 _contract.name、sub.mny */
    private static final Pattern COLUMN = Pattern.compile("(?<![\\w.$])[A-Za-z_$][\\w$]*+(?:\\.[A-Za-z_$][\\w$]*+)*+(?!\\s*\\()");
    /**
     * COLUMN also matches these literal words, so they are dropped and never count as field names.
     */
    private static final Set<String> KEYWORDS = new LinkedHashSet<>(Arrays.asList("true", "false", "nil"));

    /**
     * 对象转json串
     */
    public static String objToString(Object obj) {
        return JSON.toJSONString(obj);
    }

    /**
     * 对象转map，属性名为键
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> objToMap(Object obj) {
        // The cast holds only when obj serializes to a JSON object; a list or a plain string fails
        // with ClassCastException.
        return (Map<String, Object>) JSON.toJSON(obj);
    }

    /**
     * 格式化输出json，用于日志
     */
    public static String toPrettyFormat(Object obj) {
        return JSON.toJSONString(obj, SerializerFeature.PrettyFormat);
    }

    /**
     * 转为日期：日期、毫秒数或日期字符串
     */
    public static Date getDate(Object obj) {
        return Convert.toDate(obj);
    }

    /**
     * 表达式中的字段名（不含字符串常量、数字、函数名），按出现顺序去重
     */
    public static List<String> getColumnNameList(String express) {
        Set<String> columns = new LinkedHashSet<>();
        if (express != null) {
            // Literals are replaced by a space first. For amount * 2 + sum(sub.mny) the result is
            // [amount, sub.mny]: 2 cannot start a name, and sum is followed by a parenthesis.
            Matcher matcher = COLUMN.matcher(STRING_LITERAL.matcher(express).replaceAll(" "));
            while (matcher.find()) {
                // Duplicates collapse in the LinkedHashSet, which keeps first-seen order.
                if (!KEYWORDS.contains(matcher.group())) {
                    columns.add(matcher.group());
                }
            }
        }
        return new ArrayList<>(columns);
    }

    /**
     * 表达式中的关联实体字段（_关联字段.属性）和子表字段（子表.字段）
     */
    public static List<String> getRelaionOrSubColumnList(String express) {
        List<String> columns = new ArrayList<>();
        for (String column : getColumnNameList(express)) {
            // A dot marks a relation or sub-table field, e.g. _contract.name or sub.mny; plain
            // names are dropped.
            if (column.contains(".")) {
                columns.add(column);
            }
        }
        return columns;
    }
}
