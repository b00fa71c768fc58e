/*
 * Static helpers for checking responses from remote calls, plus small value and string
 * conversions. checkCommonResponse checks two levels. The outer CommonResponse must succeed, and
 * its data must be JSON, or a string holding JSON, with a "code" key, which is then read as a
 * CommonResponse. The two shorter overloads always pass isThrow true. The other helpers default
 * nulls, reset an entity's identity and audit fields, test strings for letters or suffixes, pull a
 * field out of delimited text and convert full-width characters to half-width.
 */
package com.lorlalio.business.zdssupbusiness.material.util;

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

    public final static String defaultErrMsg = "推送数据失败！";

    /**
     * A data string exactly equal to this text is thrown as its own message.
     */
    public final static String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    /**
     * Only static members are used, so the class is not instantiated.
     */
    private CommonUtils() {
    }

    /**
     * Because isThrow is true, this returns true or throws.
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse) {
        return checkCommonResponse(commonResponse, true, null, null);
    }

    public static <T> void checkCommonResponse(CommonResponse<T> commonResponse, Logger logger) {
        checkCommonResponse(commonResponse, true, null, logger);
    }

    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse, boolean isThrow, String errMsg, Logger logger) {
        // On outer failure it logs if a logger is given, then throws errMsg or the response
        // message, or returns false when isThrow is false.
        if (!commonResponse.isSuccess()) {
            if (logger != null) {
                logger.info("调用接口失败，调用结果：{}，失败原因：{}", commonResponse.isSuccess(), commonResponse.getMsg());
            }
            if (isThrow) {
                throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : commonResponse.getMsg());
            }
            return false;
        }

        try {
            T data = commonResponse.getData();
            String dataString;
            // String data is used as is; any other type is first serialized, so a Map {"code":200}
            // becomes the text {"code":200}.
            if (data instanceof String) {
                dataString = String.valueOf(data);
                if (noPower.equals(dataString)) {
                    throw new BusinessException(dataString);
                }
            } else {
                dataString = JSONObject.toJSONString(data);
            }
            // Non-JSON text makes parsing throw, which falls through to the generic catch below.
            JSONObject jsonObject = JSONObject.parseObject(dataString);
            // Empty or null data is tested first, so containsKey is never reached for it.
            if (!StringUtils.isNotEmpty(dataString) || jsonObject == null || !jsonObject.containsKey("code")) {
                throw new BusinessException(defaultErrMsg);
            }
            final CommonResponse check = JSONObject.toJavaObject(jsonObject, CommonResponse.class);
            // With isThrow false an inner failure is not thrown and the method returns false.
            if (isThrow && !check.isSuccess()) {
                if (logger != null) {
                    logger.error("调用接口失败，返回结果：{}", check.getMsg());
                }
                throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : check.getMsg());
            }
            return check.isSuccess();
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
                return true;
            }
        }
    }


    /**
     * 根据bigDecimal是否有值设置默认值
     */
    public static BigDecimal setBigDecimalDefaultValue(BigDecimal v) {
        if (v == null) {
            return BigDecimal.ZERO;
        }
        return v;
    }

    //为null时返回空字符串
    public static String createString(Object object) {
        if (null == object) {
            return "";
        } else {
            return String.valueOf(object);
        }
    }

    //清理部分数据
    public static void clearInvalidData(BaseEntity entity) {
        // Clears id, timestamps and user codes, then sets the tenant id from the current
        // invocation context.
        entity.setId(null);
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
        entity.setCreateUserCode(null);
    }

    //正则表达式判断是否包含字母
    public static boolean judgeContainsStr(String str) {
        // True when at least one ASCII letter appears, e.g. "编号a1" gives true and "编号12" gives
        // false.
        String regex = ".*[a-zA-Z]+.*";
        Matcher matcher = Pattern.compile(regex).matcher(str);
        return matcher.matches();
    }

    public static String parseField(String result, String fieldName) {
        // Each character of "。;:" is a separator and empty tokens are dropped, so "name:Tom;age:3"
        // with "name" gives "Tom", and a field name that comes last gives "".
        String[] fields = StringUtils.split(result, "。;:");
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            if (field.equals(fieldName)) {
                if (i + 1 >= fields.length) {
                    return "";
                }
                return fields[i + 1];
            }
        }
        return "";
    }

    /**
     * 判断去除空白后的字符串是否以*加指定的字符之一结尾
     */
    public static boolean endsWithAny(final String str, final CharSequence... searchStrings) {
        CharSequence sequence = StringUtils.deleteWhitespace(str);
        // Search strings are joined into a regex alternation without quoting; for example "a * b"
        // becomes "a*b", and the search "b" builds \*(b)$, which matches.
        final String regex = "\\*(" + StringUtils.join(searchStrings, "|") + ")$";
        Matcher matcher = Pattern.compile(regex).matcher(sequence);
        return matcher.find();
    }

    public static String toDBC(String str) {
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space U+3000, mapped to the ASCII space.
            if (c[i] == 12288) {    //空格
                c[i] = 32;
                continue;
            }
            // Full-width forms 65281–65374 shift down by 65248 to ASCII 33–126; for example
            // full-width 'Ａ' (65313) becomes 'A' (65).
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
