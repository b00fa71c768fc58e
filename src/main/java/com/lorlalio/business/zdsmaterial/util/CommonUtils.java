/*
 * Static helpers for service code. checkCommonResponse reads a CommonResponse, including a second
 * response carried as JSON in its data, and turns failures into BusinessException. The other
 * methods are small helpers for null defaults, resetting entity metadata, ASCII-letter detection,
 * token lookup, matching a starred suffix and full-width to half-width conversion. The class keeps
 * no state beyond two message constants and has a private constructor, so it can't be
 * instantiated.
 */
package com.lorlalio.business.zdsmaterial.util;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class CommonUtils {
    /**
     * Thrown when the data has no code key, and, when isThrow is set, when the data can't be
     * parsed.
     */
    public final static String defaultErrMsg = "推送数据失败！";

    /**
     * Compared exactly against String data; a match is always thrown, even when isThrow is false.
     */
    public final static String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    private CommonUtils() {

    }

    /**
     * 检查统一返回应用   isThrow默认为true  当调用失败时抛出异常 返回调用结果
     *
     * @param commonResponse
     * @param <T>
     * @return
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse) {
        return checkCommonResponse(commonResponse, true, null, null);
    }

    /**
     * 检查统一返回应用并记录日志，调用失败时抛出异常
     *
     * @param commonResponse
     * @param <T>
     */
    public static <T> void checkCommonResponse(CommonResponse<T> commonResponse, Logger logger) {
        // The boolean is discarded, and isThrow is true, so a failure can only surface here as an
        // exception.
        checkCommonResponse(commonResponse, true, null, logger);
    }

    /**
     * 检查统一返回应用
     *
     * @param commonResponse 获取调用结果
     * @param isThrow        当调用失败时，抛出异常
     * @param errMsg         调用失败抛异常时输出的异常信息
     * @param logger
     * @param <T>
     * @return
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse, boolean isThrow, String errMsg, Logger logger) {

        // Outer failure: with isThrow, a non-empty errMsg wins over the response msg; otherwise
        // the result is false.
        if (!commonResponse.isSuccess()) {
            if (logger != null) {
                logger.info("调用接口失败，调用结果：{}，失败原因：{}", commonResponse.isSuccess(), commonResponse.getMsg());
            }
            if (isThrow) {
                throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : commonResponse.getMsg());
            }
            return false;
        } else {
            // Outer success: the data must itself hold a JSON object with a code key, and that
            // nested response decides the result.
            try {
                T data = commonResponse.getData();
                String dataString;
                // String data is parsed as JSON text directly, while any other type is serialized
                // first, so both paths feed the same parse.
                if (data instanceof String) {
                    dataString = String.valueOf(data);
                    if (noPower.equals(dataString)) {
                        throw new BusinessException(dataString);
                    }
                } else {
                    dataString = JSONObject.toJSONString(data);
                }

                JSONObject jsonObject = JSONObject.parseObject(dataString);
                if (StringUtils.isNotEmpty(dataString) && jsonObject.containsKey("code")) {

                    CommonResponse check = JSONObject.toJavaObject(jsonObject, CommonResponse.class);

                    // With isThrow false, a nested failure returns false instead of throwing.
                    if (isThrow && !check.isSuccess()) {
                        if (logger != null) {
                            logger.error("调用接口失败，返回结果：{}", check.getMsg());
                        }

                        throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : check.getMsg());
                    }

                    return check.isSuccess();
                }

                // This exception is caught just below and rethrown, so data without a code key
                // fails even when isThrow is false.
                throw new BusinessException(defaultErrMsg);

            } catch (BusinessException be) {
                if (logger != null) {
                    logger.error(be.getErrorMsg());
                }
                throw be;

            } catch (Exception e) {
                if (logger != null) {
                    logger.error("类型转换失败！返回结果不是json或CommonResponse", e);
                }
                if (isThrow) {
                    throw new BusinessException(defaultErrMsg);
                }
                return true;
            }
        }
    }

    /**
     * 处理bigDecimal类型的默认值
     *
     * @param v
     * @return
     */
    public static BigDecimal setBigDecimalDefaultValue(BigDecimal v) {
        if (v == null) {
            return BigDecimal.ZERO;
        }
        return v;
    }

    public static String createString(Object object) {
        // null gives an empty string instead of the text "null" that String.valueOf would return.
        if (object == null) {
            return "";
        }
        return String.valueOf(object);
    }

    /**
     * 清空冗余数据
     *
     * @param entity
     */
    public static void clearInvalidData(BaseEntity entity) {
        // Changes the entity in place: it clears the key, the timestamps and the user codes, and
        // copies the tenant id from the current invocation context.
        entity.setId(null);
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
        entity.setCreateUserCode(null);
    }

    /**
     * 判断是包含字母
     *
     * @param str
     * @return
     */
    public static boolean judgeContainsStr(String str) {
        // matches() must cover the whole input, and . doesn't match line terminators, so text with
        // a line break can fail; only ASCII letters count, e.g. "12a3" gives true and "123" gives
        // false.
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(str);
        return m.matches();
    }

    /**
     * 解析字段
     *
     * @param result
     * @param fieldName
     * @return
     */
    public static String parseField(String result, String fieldName) {
        // Splits on any of 。 ; : and merges adjacent separators. Returns the token after the first
        // token equal to fieldName, untrimmed: "name:abc;age:3" with "name" gives "abc". A match
        // on the last token, or no match, gives "".
        String[] fields = StringUtils.split(result, "。;:");
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            if (field.equals(fieldName)) {
                if (i + 1 >= fields.length) {
                    return "";
                } else {
                    return fields[i + 1];
                }
            }
        }

        return "";
    }

    /**
     * 判断去除空白后的字符串是否以*加任一指定后缀结尾
     *
     * @param str
     * @param searchStrings
     * @return
     */
    public static boolean endsWithAny(final String str, final CharSequence... searchStrings) {
        // Whitespace is removed first, so "10 * kg" becomes "10*kg" and matches "kg". The suffixes
        // are joined unquoted, so regex metacharacters in them act as regex. With no suffixes, any
        // string ending in * matches.
        CharSequence sequence = StringUtils.deleteWhitespace(str);
        String regex = "\\*(" + StringUtils.join(searchStrings, "|") + ")$";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(sequence);
        return m.find();
    }

    public static String toDBC(String str) {
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {// 全角空格转半角空格
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
