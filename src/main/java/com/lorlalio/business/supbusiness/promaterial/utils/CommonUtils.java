/*
 * Checks CommonResponse results at two levels: first the outer success flag, then the data
 * payload, which is read as JSON that must hold its own code and is bound to a nested
 * CommonResponse. The shorter overloads call the four-argument method with throwing switched on,
 * so failures surface as BusinessException. Two small helpers map null to zero or to an empty
 * string.
 */
package com.lorlalio.business.supbusiness.promaterial.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class CommonUtils{

    public final static String defaultErrMsg = "推送数据失败！";
    public final static String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    private CommonUtils() {
    }


    /**
     * Returns only true, since every failure throws instead.
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse){
        return checkCommonResponse(commonResponse, true, null, null);
    }

    public static <T> void checkCommonResponse(CommonResponse<T> commonResponse, Logger logger){
        checkCommonResponse(commonResponse, true, null ,logger);
    }

    /**
     * With isThrow false, failures return false instead of throwing; a non-empty errMsg replaces
     * the response's own message in thrown exceptions.
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse, boolean isThrow, String errMsg, Logger logger){
        if (!commonResponse.isSuccess()) {
            if (logger != null) logger.info("调用接口失败，调用结果：{}，失败原因：{}", commonResponse.isSuccess(), commonResponse.getMsg());
            if (isThrow) throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : commonResponse.getMsg());
            return false;
        }
        try {
            T result = commonResponse.getData();
            String json = "";
            // String payloads are parsed as given; the fixed no-permission text is rejected before
            // that.
            if (result instanceof String){
                json = String.valueOf(result);
                if (noPower.equals(json)) {
                    throw new BusinessException(json);
                }
            }else {
                json = JSONObject.toJSONString(result);
            }
            JSONObject jsonObject = JSONObject.parseObject(json);
            // A payload without a code key counts as a failure with the default message.
            if (!StringUtils.isNotEmpty(json) || jsonObject == null || !jsonObject.containsKey("code")) {
                if (isThrow) throw new BusinessException(defaultErrMsg);
                return false;
            }
            // The nested response's isSuccess decides the result.
            CommonResponse check = JSONObject.toJavaObject(jsonObject, CommonResponse.class);
            if (isThrow && !check.isSuccess()) {
                if (logger != null) logger.error("调用接口失败，返回结果：{}", check.getMsg());
                throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : check.getMsg());
            }
            return check.isSuccess();
        } catch (BusinessException be) {
            if (logger != null) logger.error(be.getErrorMsg());
            throw be;
        } catch (Exception e) {
            if (logger != null) logger.error("类型转换失败！返回结果不是json或CommonResponse", e);
            if (isThrow) throw new BusinessException(defaultErrMsg);
            return true;
        }
    }

    /**
     * null bigDecimal set  to BigDecimal.ZERO
     *
     * @param v bigDecimal
     * @return BigDecimal
     */
    public static BigDecimal setBigDecimalDefaultValue(BigDecimal v) {
        if (v == null) {
            return BigDecimal.ZERO;
        }
        return v;
    }

    public static String createString(Object object) {
        // Null becomes an empty string; anything else goes through String.valueOf, so a null value
        // yields nothing rather than the text "null".
        if(object == null) return "";
        return String.valueOf(object);
    }
}
