/*
 * Checks responses from remote centre calls in two stages, and does BigDecimal arithmetic that
 * treats null as zero. checkCommonResponse first reads the outer success flag, then the payload. A
 * String payload equal to the no-permission message is thrown. Other payloads are turned into JSON
 * and, when they carry a "code" key, read again as a nested CommonResponse whose success decides
 * the result. The two short overloads pass isThrow true and a null errMsg to the four-argument
 * form.
 */
package com.lorlalio.business.steelstructure.promaterial.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 *  通用工具类
 */
public class CommonUtils {
    /**
     * Private so that the static helpers are reached only through the class.
     */
    private CommonUtils() {}

    public static final String defaultErrMsg = "推送数据失败！";

    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";


    /**
     *  验证中心类接口调用结果，默认验证后抛出异常
     * @param commonResponse 接口反序列化结果
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse) {
        return checkCommonResponse(commonResponse, true, null, null);
    }

    /**
     *  验证中心类接口调用结果，默认验证后抛出异常，打印结果
     * @param commonResponse 接口反序列化结果
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse, Logger logger) {
        return checkCommonResponse(commonResponse, true, null, logger);
    }

    /**
     *  验证中心类接口调用结果
     * @param commonResponse 接口反序列化结果
     * @param isThrow 接口验证不成功时是否抛出业务异常
     * @param errMsg 接口调用异常时，设定异常提示；如果默认为空串，则返回接口提示，所以最好提前设定返回异常提示
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse, boolean isThrow, String errMsg, Logger logger) {
        // 第一道验证，接口本身调用异常
        if (!commonResponse.isSuccess()) {
            if (logger != null) logger.info("调用接口失败，调用结果：{}，失败原因：{}", commonResponse.isSuccess(), commonResponse.getMsg());
            // A non-empty errMsg takes priority over the remote message; a null or empty errMsg
            // falls back to getMsg().
            if (isThrow) throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : commonResponse.getMsg());
            return false;
        }

        // 第二道验证，接口调用成功，但返回结果异常
        try {
            T data = commonResponse.getData();
            String dataString;
            // 如果接口签权失败，则返回字符串
            if (data instanceof String) {
                // A String payload is kept as it is so that it can be parsed as JSON below; any
                // other object is serialised first, so both paths reach the same parse.
                dataString = String.valueOf(data);
                if (noPower.equals(dataString)) // 返回无权限标识
                    throw new BusinessException(dataString);
            } else { // 正常返回json
                dataString= JSONObject.toJSONString(data);
            }
            // 确认返回结果为json
            JSONObject jsonObject = JSONObject.parseObject(dataString);
            // A payload without a "code" key is not treated as a nested response, so it counts as
            // a failure.
            if (StringUtils.isNotEmpty(dataString) && jsonObject.containsKey("code")) {
                CommonResponse<T> check = JSONObject.toJavaObject(jsonObject, CommonResponse.class);
                // With isThrow false, a failed nested response returns false without logging.
                if (isThrow && !check.isSuccess()) {
                    if (logger != null) logger.error("调用接口失败，返回结果：{}", check.getMsg());
                    throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : check.getMsg());
                }
                return check.isSuccess();
            } else {
                if (isThrow) throw new BusinessException(defaultErrMsg);
                return false;
            }
        } catch (BusinessException be) {
            // Rethrown unchanged so that BusinessExceptions raised in the try keep their message,
            // instead of being turned into defaultErrMsg by the generic catch below.
            if (logger != null) logger.error(be.getErrorMsg());
            throw be;
        } catch (Exception e) {
            // Reached by other failures inside the try, such as a payload that is not valid JSON
            // or that does not convert to CommonResponse.
            if (logger != null) logger.error("类型转换失败！返回结果不是json或CommonResponse");
            if (isThrow) throw new BusinessException(defaultErrMsg);
            return true;
        }
    }

    /**
     *  BigDecimal为null时返回0，否则返回原值
     */
    public static BigDecimal setBigDecimalDefaultValue(BigDecimal v) {
        if (v == null)
            return BigDecimal.ZERO;
        else
            return v;
    }

    /**
     *  对BigDecimal做相加，如果存在某个值为null，则默认为0计算
     */
    public static BigDecimal addBigDecimal(BigDecimal v1, BigDecimal v2) {
        // Example: addBigDecimal(null, 2.5) computes 0 + 2.5 = 2.5.
        return setBigDecimalDefaultValue(v1).add(setBigDecimalDefaultValue(v2));
    }

    /**
     *  对BigDecimal做相减，如果存在某个值为null，则默认为0计算
     */
    public static BigDecimal subtractBigDecimal(BigDecimal v1, BigDecimal v2) {
        // Example: subtractBigDecimal(null, 3) gives -3, and subtractBigDecimal(5, null) gives 5.
        return setBigDecimalDefaultValue(v1).subtract(setBigDecimalDefaultValue(v2));
    }
}
