/*
 * Builds SQL filter text by joining strings, escaping values with the commons-lang escapeSql
 * helper. paramToString walks a map of Parameter entries and turns each operator type into an "
 * and ..." fragment after a fixed "dr = 0" condition; it calls getMonthRange for month-range
 * filters. getSql and getSqlBuild read a QueryParam in a fixed order: fuzzy search text, then the
 * Parameter map, then a JSON equality object, then an order map. They check every column name
 * against a character pattern and return a condition part starting with " AND ", plus an optional
 * ORDER BY part, or null when neither is produced. No state is kept between calls.
 */
package com.lorlalio.business.finance.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.CamelAndUnderLineConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class ParamUtil {

    /**
     * Returns "dr = 0" followed by one " and ..." fragment per entry that yields output, in the
     * map's iteration order. Entries whose type matches no case add nothing. Keys go through
     * humpToLine but are not checked by safeField here. A null type makes the string switch throw
     * a NullPointerException, as does a null map.
     */
    public static <T> String paramToString (Map<String, Parameter> params) {
        StringBuilder builder = new StringBuilder();
        builder.append("dr = 0");

        for (Map.Entry<String, Parameter> entry : params.entrySet()) {
            Parameter param =entry.getValue();
            String type = param.getType();
            String key = CamelAndUnderLineConverter.humpToLine(entry.getKey());
            // Two shapes of null handling appear below. eq and ne turn a null value into IS NULL
            // or IS NOT NULL tests. The comparison and like types instead skip null or blank
            // values entirely.
            switch (type) {
                case "eq":
                    if (null == param.getValue()) {
                        builder.append(" and " + key + " is null");
                    } else {
                        // escapeValue doubles single quotes, so a value such as O'Neil becomes
                        // O''Neil inside the quoted literal.
                        builder.append(" and " + key + " = '" + escapeValue(param.getValue()) + "'");
                    }
                    break;
                case "ne":
                    if (null == param.getValue()) {
                        builder.append(" and " + key + " is not null");
                    } else {
                        builder.append(" and " + key + " <> '" + escapeValue(param.getValue()) + "'");
                    }
                    break;
                // The value text is appended exactly as given, with no " and " connector and no
                // escaping, so it must bring its own leading connector and spacing.
                case "sql":
                    if (param.getValue() != null) {
                        builder.append(param.getValue().toString());
                    }
                    break;
                case "in":
                    // A List value is joined by joinEscaped, and the surrounding quotes come from
                    // this line. For example, [a, b] becomes in ('a', 'b'). An empty list gives in
                    // (''), and any other value type adds nothing.
                    if (param.getValue() instanceof List) {
                        builder.append(" and " + key + " in ('" + joinEscaped((List<?>) param.getValue()) + "')");
                    } else if(param.getValue() instanceof String) {
                        // A String is split on commas without trimming, so "a, b" produces the
                        // items 'a' and ' b' with a leading space.
                        String[] paramArr = param.getValue().toString().split(",");
                        builder.append(" and " + key + " in ('" + joinEscaped(Arrays.asList(paramArr)) + "')");
                    }
                    break;
                case "not_in":
                    if (param.getValue() instanceof List) {
                        builder.append(" and " + key + " not in ('" + joinEscaped((List<?>) param.getValue()) + "')");
                    } else if(param.getValue() instanceof String) {
                        String[] paramArr = param.getValue().toString().split(",");
                        builder.append(" and " + key + " not in ('" + joinEscaped(Arrays.asList(paramArr)) + "')");
                    }
                    break;
                case "like":
                    // Skips null values and values whose text is blank, so an empty search field
                    // adds no condition.
                    if (param.getValue() != null && StringUtils.isNotBlank(param.getValue().toString())) {
                        builder.append(" and " + key + " like '%" + escapeValue(param.getValue()) + "%'");
                    }
                    break;
                case "not_like":
                    if (param.getValue() != null && StringUtils.isNotBlank(param.getValue().toString())) {
                        builder.append(" and " + key + " not like '%" + escapeValue(param.getValue()) + "%'");
                    }
                    break;
                // like_left puts the wildcard before the value, matching text that ends with it.
                // like_right below puts it after, matching text that starts with it.
                case "like_left":
                    if (param.getValue() != null && StringUtils.isNotBlank(param.getValue().toString())) {
                        builder.append(" and " + key + " like '%" + escapeValue(param.getValue()) + "'");
                    }
                    break;
                case "like_right":
                    if (param.getValue() != null && StringUtils.isNotBlank(param.getValue().toString())) {
                        builder.append(" and " + key + " like '" + escapeValue(param.getValue()) + "%'");
                    }
                    break;
                case "between":
                    if (param.getValue() != null && StringUtils.isNotBlank(param.getValue().toString())) {
                        // The value is expected as "from,to". With fewer than two parts the entry
                        // is skipped, and parts after the second are ignored.
                        String[] paramArr = param.getValue().toString().split(",");
                        if (paramArr.length < 2) break;
                        // Month mode applies only when inputType is "dateInSelect" and the first
                        // part is seven characters long, the length of the yyyy-MM form
                        // getMonthRange parses.
                        if("dateInSelect".equals(param.getInputType()) && paramArr[0].length() == 7){
                            // Equal bounds become a single equality. Otherwise every month in the
                            // range is listed; for example, month 11 through month 2 of the next
                            // year gives four IN items. If either bound fails to parse, the list
                            // is empty and the result is in ('').
                            if(paramArr[0].equals(paramArr[1])){
                                builder.append(" and " + key + " = '" + escapeValue(paramArr[0]) + "'");
                            }else{
                                builder.append(" and " + key + " in ('" + StringUtils.join(getMonthRange(paramArr[0],paramArr[1]), "', '") + "')");
                            }
                        }else{
                            // Any other range becomes a plain BETWEEN of the two escaped parts,
                            // with both ends included as SQL defines.
                            builder.append(" and " + key + " between '" + escapeValue(paramArr[0]) + "' and '" + escapeValue(paramArr[1]) + "'");
                        }
                    }
                    break;
                case "lt":
                    if (param.getValue() != null && StringUtils.isNotBlank(param.getValue().toString())) {
                        builder.append(" and " + key + " < '" + escapeValue(param.getValue()) + "'");
                    }
                    break;
                case "le":
                    if (param.getValue() != null && StringUtils.isNotBlank(param.getValue().toString())) {
                        builder.append(" and " + key + " <= '" + escapeValue(param.getValue()) + "'");
                    }
                    break;
                case "gt":
                    if (param.getValue() != null && StringUtils.isNotBlank(param.getValue().toString())) {
                        builder.append(" and " + key + " > '" + escapeValue(param.getValue()) + "'");
                    }
                    break;
                case "ge":
                    if (param.getValue() != null && StringUtils.isNotBlank(param.getValue().toString())) {
                        builder.append(" and " + key + " >= '" + escapeValue(param.getValue()) + "'");
                    }
                    break;
            }
        }

        return builder.toString();
    }

    /**
     * String.valueOf turns a null into the text "null" rather than failing.
     */
    private static String escapeValue(Object value) {
        return StringEscapeUtils.escapeSql(String.valueOf(value));
    }

    /**
     * Null list elements become empty strings. The result has no outer quotes, because the caller
     * adds the first opening quote and the last closing quote.
     */
    private static String joinEscaped(List<?> values) {
        return values.stream()
                .map(v -> v == null ? "" : StringEscapeUtils.escapeSql(v.toString()))
                .collect(Collectors.joining("', '"));
    }

    /**
     * Accepts only letters, digits, underscores and dots. A null, an empty string or any other
     * character throws IllegalArgumentException, which aborts the whole getSql or getSqlBuild
     * call.
     */
    private static String safeField(String fieldName) {
        if (fieldName == null || !fieldName.matches("[A-Za-z0-9_.]+")) {
            throw new IllegalArgumentException("Invalid field name");
        }
        return fieldName;
    }

    /**
     * Returns every month from start to end as a zero-padded year-month string, with both ends
     * included. A start later than the end gives an empty list.
     */
    public static List<String> getMonthRange(String startDateStr, String endDateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = sdf.parse(startDateStr);
            endDate = sdf.parse(endDateStr);
        } catch (ParseException e) {
            // A parse failure prints the stack trace and returns an empty list instead of
            // throwing. Callers then see no months rather than an error.
            e.printStackTrace();
            return new ArrayList<>();
        }
        List<String> monthList = new ArrayList<>();
        // Calendar.getInstance uses the default time zone and locale. Since both bounds are parsed
        // to the first of their month, stepping whole months always lands exactly on the end
        // value.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);

        while (!calendar.getTime().after(endDate)) {
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so one is added to get the usual month number.
            int month = calendar.get(Calendar.MONTH) + 1;
            String monthStr = String.format("%04d-%02d", year, month);
            monthList.add(monthStr);
            calendar.add(Calendar.MONTH, 1); // 日期往后移动一个月
        }

        return monthList;
    }


    /**
     * The result starts with " AND " whenever any condition is produced, and an ORDER BY tail is
     * appended after it. Parameter and search-object keys, fuzzy field names and order keys all
     * pass through humpToLine and then safeField. With no condition and no ordering, the result is
     * null.
     */
    public static String getSql(QueryParam param, String tableAlias) {
        // The buffer is seeded with " AND ", so a length of exactly 5 later means nothing was
        // added.
        StringBuffer sql = new StringBuffer(" AND ");
        // Prefixes the alias with a dot when it is not blank. Only the field name itself is
        // checked by safeField.
        Function<String, String> addAlias = (fieldName) -> StringUtils.isNotBlank(tableAlias) ? tableAlias + "." + safeField(fieldName) : safeField(fieldName);
        // Records whether an earlier block produced a condition, so that later blocks know to join
        // with AND.
        boolean hasData = false;
        // Fuzzy search needs both non-blank text and at least one field. One field gives a bare
        // LIKE, while several fields are ORed inside parentheses so they act as one condition.
        if (StringUtils.isNotBlank(param.getSearchText()) && !ListUtil.isEmpty(param.getFuzzyFields())) {
            hasData = true;
            String searchText = param.getSearchText();
            List<String> fuzzyFields = param.getFuzzyFields();
            if (fuzzyFields.size() == 1) {
                String key = fuzzyFields.get(0);
                String _key = CamelAndUnderLineConverter.humpToLine(key);
                sql.append(addAlias.apply(_key)).append(" LIKE '%").append(StringEscapeUtils.escapeSql(searchText)).append("%' ");
            } else {
                sql.append(" ( ");
                for (int i = 0, size = fuzzyFields.size(); i < size; i++) {
                    String key = fuzzyFields.get(i);
                    String _key = CamelAndUnderLineConverter.humpToLine(key);
                    sql.append(addAlias.apply(_key)).append(" LIKE '%").append(StringEscapeUtils.escapeSql(searchText)).append("%' ");
                    if (i != size - 1) sql.append(" OR ");
                }
                sql.append(" ) ");
            }
        }

        if (param.getParams() != null && param.getParams().size() > 0) {
            // mark stores where this block starts, so the block can be removed if no parameter
            // emits anything.
            int mark = sql.length();
            // The parameter conditions are wrapped in parentheses only when fuzzy search came
            // first. This keeps them grouped apart from the OR group.
            if (hasData) sql.append(" AND ( ");
            int i = 1;
            for (String key : param.getParams().keySet()) {
                Parameter parameter = param.getParams().get(key);
                String type = parameter.getType();
                String _key = CamelAndUnderLineConverter.humpToLine(key);
                _key = addAlias.apply(_key);
                // start marks where this entry's text begins. After the switch, it shows whether
                // the entry emitted text and where to put the separator.
                int start = sql.length();
                switch (type) {
                    case "eq":
                        if (null == parameter.getValue()) {
                            sql.append(_key).append(" IS NULL ");
                        } else {
                            sql.append(_key).append(" = '").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("' ");
                        }
                        break;
                    case "ne":
                        if (null == parameter.getValue()) {
                            sql.append(_key).append(" IS NOT NULL ");
                        } else {
                            sql.append(_key).append(" != '").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("' ");
                        }
                        break;
                    case "in":
                        if (parameter.getValue() instanceof List) {
                            String inValues = ((List<?>) parameter.getValue()).stream()
                                    .map(obj -> "'" + StringEscapeUtils.escapeSql(obj.toString()) + "'")
                                    .collect(Collectors.joining(","));
                            sql.append(_key).append(" IN (").append(inValues).append(") ");
                        } else if (parameter.getValue() instanceof String) {
                            String[] paramArr = parameter.getValue().toString().split(",");
                            String inValues = Arrays.stream(paramArr)
                                    .map(val -> "'" + StringEscapeUtils.escapeSql(val.trim()) + "'")
                                    .collect(Collectors.joining(","));
                            sql.append(_key).append(" IN (").append(inValues).append(") ");
                        }
                        break;
                    case "not_in":
                        if (parameter.getValue() instanceof List) {
                            String notInValues = ((List<?>) parameter.getValue()).stream()
                                    .map(obj -> "'" + StringEscapeUtils.escapeSql(obj.toString()) + "'")
                                    .collect(Collectors.joining(","));
                            sql.append(_key).append(" NOT IN (").append(notInValues).append(") ");
                        } else if (parameter.getValue() instanceof String) {
                            String[] paramArr = parameter.getValue().toString().split(",");
                            String notInValues = Arrays.stream(paramArr)
                                    .map(val -> "'" + StringEscapeUtils.escapeSql(val.trim()) + "'")
                                    .collect(Collectors.joining(","));
                            sql.append(_key).append(" NOT IN (").append(notInValues).append(") ");
                        }
                        break;
                    case "like":
                        if (parameter.getValue() != null && StringUtils.isNotBlank(parameter.getValue().toString())) {
                            sql.append(_key).append(" LIKE '%").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("%' ");
                        }
                        break;
                    case "not_like":
                        if (parameter.getValue() != null && StringUtils.isNotBlank(parameter.getValue().toString())) {
                            sql.append(_key).append(" NOT LIKE '%").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("%' ");
                        }
                        break;
                    // Here like_left puts the wildcard after the value, matching text that starts
                    // with it, and like_right puts it before. This is the reverse of
                    // paramToString.
                    case "like_left":
                        if (parameter.getValue() != null && StringUtils.isNotBlank(parameter.getValue().toString())) {
                            sql.append(_key).append(" LIKE '").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("%' ");
                        }
                        break;
                    case "like_right":
                        if (parameter.getValue() != null && StringUtils.isNotBlank(parameter.getValue().toString())) {
                            sql.append(_key).append(" LIKE '%").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("' ");
                        }
                        break;
                    case "between":
                        if (parameter.getValue() != null && StringUtils.isNotBlank(parameter.getValue().toString())) {
                            String[] paramArr = parameter.getValue().toString().split(",");
                            // The value must split into exactly two parts; any other count emits
                            // nothing for this entry.
                            if (paramArr.length == 2) {
                                sql.append(_key).append(" BETWEEN '")
                                        .append(StringEscapeUtils.escapeSql(paramArr[0].trim()))
                                        .append("' AND '")
                                        .append(StringEscapeUtils.escapeSql(paramArr[1].trim()))
                                        .append("' ");
                            }
                        }
                        break;
                    case "lt":
                        if (parameter.getValue() != null && StringUtils.isNotBlank(parameter.getValue().toString())) {
                            sql.append(_key).append(" < '").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("' ");
                        }
                        break;
                    case "le":
                        if (parameter.getValue() != null && StringUtils.isNotBlank(parameter.getValue().toString())) {
                            sql.append(_key).append(" <= '").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("' ");
                        }
                        break;
                    case "gt":
                        if (parameter.getValue() != null && StringUtils.isNotBlank(parameter.getValue().toString())) {
                            sql.append(_key).append(" > '").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("' ");
                        }
                        break;
                    case "ge":
                        if (parameter.getValue() != null && StringUtils.isNotBlank(parameter.getValue().toString())) {
                            sql.append(_key).append(" >= '").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("' ");
                        }
                        break;
                    default:
                        break;
                }

                // " AND " is inserted before an entry only when an earlier entry has emitted text,
                // so skipped entries leave no stray connectors. i counts emitted entries plus one.
                if (sql.length() > start) {
                    if (i > 1) sql.insert(start, " AND ");
                    i++;
                }
            }
            // If nothing was emitted, the buffer is cut back to mark, which also removes any " AND
            // ( " opened above.
            if (i == 1) {
                sql.setLength(mark);
            } else {
                if (hasData) sql.append(" ) ");
                // Marks that a condition exists, so the search-object block below prefixes " AND
                // ".
                hasData = true;
            }
        }

        if (StringUtils.isNotEmpty(param.getSearchObject())) {
            // The search object is parsed as a JSON object, and each key becomes an equality on
            // its string value, joined by AND. Invalid JSON makes the parse throw.
            JSONObject searchObject = JSONObject.parseObject(param.getSearchObject());
            if (hasData) sql.append(" AND ");
            int i = 1;
            for (String key : searchObject.keySet()) {
                String _key = CamelAndUnderLineConverter.humpToLine(key);
                _key = addAlias.apply(_key);
                sql.append(_key).append(" = '").append(StringEscapeUtils.escapeSql(searchObject.getString(key))).append("' ");
                // The separator is added after each pair except the last, which is found by
                // comparing the counter to the object's size.
                if (i != searchObject.size()) sql.append(" AND ");
                i++;
            }
        }
        // 最终的WHERE查询条件字符串
        String whereClause = sql.length() == 5 ? null : sql.toString();

        // The order map keeps insertion order, so the sort keys appear in the order they were put
        // in.
        LinkedHashMap<String, String> orderMap = param.getOrderMap();
        StringBuffer orderByClause = new StringBuffer();
        if (orderMap != null && !orderMap.isEmpty()) {
            orderByClause.append(" ORDER BY ");

            int index = 0;
            int total = orderMap.size();

            for (Map.Entry<String, String> entry : orderMap.entrySet()) {
                String field = entry.getKey();
                String direction = entry.getValue();

                String dbField = CamelAndUnderLineConverter.humpToLine(field);
                dbField = addAlias.apply(dbField);

                // The direction is trimmed and upper-cased. A blank or unknown direction falls
                // back to ASC; for example, " desc " becomes DESC and "down" becomes ASC.
                String dir = StringUtils.isNotBlank(direction) ? direction.trim().toUpperCase() : "ASC";
                if (!"ASC".equals(dir) && !"DESC".equals(dir)) {
                    dir = "ASC";
                }

                orderByClause.append(dbField).append(" ").append(dir);

                // A comma goes between entries but not after the last one.
                if (index != total - 1) {
                    orderByClause.append(", ");
                }

                index++;
            }
        }

        // Four outcomes are possible: condition plus ORDER BY, ORDER BY alone, condition alone, or
        // null when both are empty.
        if (orderByClause.length() > 0) {
            // 将WHERE查询条件与ORDER BY子句拼接起来
            if (whereClause != null) {
                return whereClause + orderByClause.toString();
            } else {
                return orderByClause.toString(); // 如果没有条件，直接返回排序部分
            }
        } else {
            return whereClause; // 如果没有排序字段，返回条件部分
        }
    }

    /**
     * Follows the same steps and output shape as getSql, with two differences. Field names are
     * used as given instead of going through humpToLine. In the parameter map, only eq, ne and in
     * produce conditions, so every other type is silently ignored.
     */
    public static String getSqlBuild(QueryParam param, String tableAlias) {
        StringBuffer sql = new StringBuffer(" AND ");
        Function<String, String> addAlias = (fieldName) -> StringUtils.isNotBlank(tableAlias) ? tableAlias + "." + safeField(fieldName) : safeField(fieldName);
        boolean hasData = false;

        if (StringUtils.isNotBlank(param.getSearchText()) && !ListUtil.isEmpty(param.getFuzzyFields())) {
            hasData = true;
            String searchText = param.getSearchText();
            List<String> fuzzyFields = param.getFuzzyFields();
            if (fuzzyFields.size() == 1) {
                // Fuzzy field names get only the alias and the safeField check, so they must
                // already match the column names.
                sql.append(addAlias.apply(fuzzyFields.get(0))).append(" LIKE '%").append(StringEscapeUtils.escapeSql(searchText)).append("%' ");
            } else {
                sql.append(" ( ");
                for (int i = 0; i < fuzzyFields.size(); i++) {
                    sql.append(addAlias.apply(fuzzyFields.get(i))).append(" LIKE '%").append(StringEscapeUtils.escapeSql(searchText)).append("%' ");
                    if (i != fuzzyFields.size() - 1) sql.append(" OR ");
                }
                sql.append(" ) ");
            }
        }

        // The same mark, start and insert bookkeeping as in getSql keeps AND connectors only
        // between entries that emitted text.
        if (param.getParams() != null && !param.getParams().isEmpty()) {
            int mark = sql.length();
            if (hasData) sql.append(" AND ( ");
            int i = 1;
            for (String key : param.getParams().keySet()) {
                Parameter parameter = param.getParams().get(key);
                String type = parameter.getType();
                String field = addAlias.apply(key);
                int start = sql.length();
                // This switch handles only three types, so a like or between filter passed here
                // has no effect on the query.
                switch (type) {
                    case "eq":
                        if (null == parameter.getValue()) {
                            sql.append(field).append(" IS NULL ");
                        } else {
                            sql.append(field).append(" = '").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("' ");
                        }
                        break;
                    case "ne":
                        if (null == parameter.getValue()) {
                            sql.append(field).append(" IS NOT NULL ");
                        } else {
                            sql.append(field).append(" != '").append(StringEscapeUtils.escapeSql(parameter.getValue().toString())).append("' ");
                        }
                        break;
                    case "in":
                        if (parameter.getValue() instanceof List) {
                            String inValues = ((List<?>) parameter.getValue()).stream()
                                    .map(obj -> "'" + StringEscapeUtils.escapeSql(obj.toString()) + "'")
                                    .collect(Collectors.joining(","));
                            sql.append(field).append(" IN (").append(inValues).append(") ");
                        } else if (parameter.getValue() instanceof String) {
                            String[] paramArr = parameter.getValue().toString().split(",");
                            String inValues = Arrays.stream(paramArr)
                                    .map(val -> "'" + StringEscapeUtils.escapeSql(val.trim()) + "'")
                                    .collect(Collectors.joining(","));
                            sql.append(field).append(" IN (").append(inValues).append(") ");
                        }
                        break;
                    default:
                        break;
                }
                if (sql.length() > start) {
                    if (i > 1) sql.insert(start, " AND ");
                    i++;
                }
            }
            // If nothing was emitted, the buffer is cut back to mark, removing the opened " AND (
            // " as well.
            if (i == 1) {
                sql.setLength(mark);
            } else {
                if (hasData) sql.append(" ) ");
                hasData = true;
            }
        }

        // Each JSON key is used directly as the column name and checked by safeField. Parsing
        // fails on invalid JSON, as it does in getSql.
        if (StringUtils.isNotEmpty(param.getSearchObject())) {
            JSONObject searchObject = JSONObject.parseObject(param.getSearchObject());
            if (hasData) sql.append(" AND ");
            int i = 1;
            for (String key : searchObject.keySet()) {
                String field = addAlias.apply(key);
                sql.append(field).append(" = '").append(StringEscapeUtils.escapeSql(searchObject.getString(key))).append("' ");
                if (i != searchObject.size()) sql.append(" AND ");
                i++;
            }
        }

        LinkedHashMap<String, String> orderMap = param.getOrderMap();
        StringBuffer orderByClause = new StringBuffer();
        if (orderMap != null && !orderMap.isEmpty()) {
            orderByClause.append(" ORDER BY ");
            int index = 0;
            for (Map.Entry<String, String> entry : orderMap.entrySet()) {
                String field = entry.getKey();
                String direction = entry.getValue();
                String dbField = addAlias.apply(field);
                // The direction follows the same rule as in getSql: it is upper-cased, and
                // anything other than ASC or DESC becomes ASC.
                String dir = StringUtils.isNotBlank(direction) ? direction.trim().toUpperCase() : "ASC";
                if (!"ASC".equals(dir) && !"DESC".equals(dir)) {
                    dir = "ASC";
                }
                orderByClause.append(dbField).append(" ").append(dir);
                if (index != orderMap.size() - 1) {
                    orderByClause.append(", ");
                }
                index++;
            }
        }

        // A length of 5 means only the seeded " AND " is present, so the condition part is
        // reported as null.
        String whereClause = sql.length() == 5 ? null : sql.toString();
        if (orderByClause.length() > 0) {
            return whereClause != null ? whereClause + orderByClause.toString() : orderByClause.toString();
        } else {
            return whereClause;
        }
    }
}
