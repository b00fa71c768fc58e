/*
 * Static helpers for checking the result of a remote call, defaulting nulls, resetting an entity
 * before it is stored, and parsing or normalising strings. The checkCommonResponse overloads all
 * delegate to the four-argument version with throwing turned on. The other helpers are independent
 * and share no state.
 */
package com.lorlalio.business.zdstender.util;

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

    public static final String defaultErrMsg = "推送数据失败！";
    public static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    private CommonUtils() {
    }

    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse) {
        return checkCommonResponse(commonResponse, true, null, null);
    }

    public static <T> void checkCommonResponse(CommonResponse<T> commonResponse, Logger logger) {
        checkCommonResponse(commonResponse, true, null, logger);
    }

    /**
     * Success is decided in two layers. The outer success flag is checked first. The payload must
     * then itself be JSON with a "code" key, which is read as a second CommonResponse whose
     * success gives the result.
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse, boolean isThrow, String errMsg, Logger logger) {
        if (!commonResponse.isSuccess()) {
            if (logger != null) {
                logger.info("调用接口失败，调用结果：{}，失败原因：{}", commonResponse.isSuccess(), commonResponse.getMsg());
            }
            if (isThrow) {
                // A caller-supplied errMsg takes precedence over the message in the response.
                throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : commonResponse.getMsg());
            }
            return false;
        }
        try {
            T data = commonResponse.getData();
            String dataString;
            // A String payload is parsed as it is, but the exact no-permission text is rejected
            // before parsing. Any other payload is serialised to JSON first.
            if (data instanceof String) {
                dataString = String.valueOf(data);
                if (noPower.equals(dataString)) {
                    throw new BusinessException(dataString);
                }
            } else {
                dataString = JSONObject.toJSONString(data);
            }
            JSONObject jsonObject = JSONObject.parseObject(dataString);
            // An empty payload, a null parse result or a missing "code" key is thrown with the
            // default message. This happens even when isThrow is false, because the
            // BusinessException catch below rethrows it.
            if (!StringUtils.isNotEmpty(dataString) || jsonObject == null || !jsonObject.containsKey("code")) {
                throw new BusinessException(defaultErrMsg);
            }
            CommonResponse check = JSONObject.toJavaObject(jsonObject, CommonResponse.class);
            // When isThrow is false, a failed inner response is returned as false instead of
            // thrown.
            if (isThrow && !check.isSuccess()) {
                if (logger != null) {
                    logger.error("调用接口失败，返回结果：{}", check.getMsg());
                }
                throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : check.getMsg());
            } else {
                return check.isSuccess();
            }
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
            } else {
                // A payload that cannot be parsed or converted counts as success when throwing is
                // off.
                return true;
            }
        }
    }

    /**
     * Returns ZERO for null so arithmetic can proceed.
     */
    public static BigDecimal setBigDecimalDefaultValue(BigDecimal v) {
        if (v == null) {
            return BigDecimal.ZERO;
        }
        return v;
    }

    /**
     * Null becomes an empty string; anything else uses its toString form.
     */
    public static String createString(Object object) {
        if (object == null) {
            return "";
        }
        return String.valueOf(object);
    }

    /**
     * Clears the id, timestamps and user codes, and sets the tenant from the current invocation
     * context, so the entity carries no earlier identity or audit values.
     */
    public static void clearInvalidData(BaseEntity entity) {
        entity.setId(null);
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
        entity.setCreateUserCode(null);
    }

    /**
     * 判断字符串是否包含英文字母
     *
     * @param str
     * @return true表示包含英文字母
     */
    public static boolean judgeContainsStr(String str) {
        // Whole-string match that succeeds if at least one ASCII letter occurs anywhere.
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(str);
        return m.matches();
    }

    /**
     * 按分隔符（。;:）拆分字符串，返回与fieldName相同的字段的下一个字段
     *
     * @param result    待拆分的字符串
     * @param fieldName 要匹配的字段，匹配到后取其后一位字段，没有则返回空串
     */
    public static String parseField(String result, String fieldName) {
        // Each character of "。;:" is a separator, and empty tokens are dropped. Example:
        // parseField("name:Tom;age:3", "age") gives tokens name, Tom, age, 3 and returns "3"; a
        // name in the final token returns "".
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

    public static boolean endsWithAny(final String str,final CharSequence... searchStrings){
        //去除字符串中的空格
        CharSequence sequence = StringUtils.deleteWhitespace(str);
        // The search strings are joined unescaped into a regex alternation, and a literal asterisk
        // must come right before the suffix. Example: "file *pdf" becomes "file*pdf" and matches
        // \*(doc|pdf)$, while "file.pdf" does not.
        String regex = "\\*(" + StringUtils.join(searchStrings, "|") + ")$";
        Matcher m = Pattern.compile(regex).matcher(sequence);
        return m.find();
    }

    /**
     * 将字符串中的全角字符转换为半角字符
     */
    public static String toDBC(String str) {

        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space, mapped to an ASCII space. 65281–65374 are the
            // full-width forms, shifted down by 65248 to 33–126; for example, 65313 (full-width A)
            // becomes 65, 'A'.
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
