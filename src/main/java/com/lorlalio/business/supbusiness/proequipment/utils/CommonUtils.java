/*
 * Static helpers for the services: checking the CommonResponse that another system returns,
 * including a second CommonResponse carried inside its data, and null defaults for BigDecimal
 * values and strings. The check first looks at the outer success, then reads the data as JSON and,
 * when it has a code key, lets that inner response decide. The two short overloads pass isThrow as
 * true, so any failure they find becomes a BusinessException. Only the four-argument form can
 * return false.
 */
package com.lorlalio.business.supbusiness.proequipment.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class CommonUtils {
    /**
     * Used when the data has no code key or cannot be read as JSON, and no errMsg was given.
     */
    public static final String defaultErrMsg = "推送数据失败！";
    /**
     * A String data equal to this text is thrown with this text as its message.
     */
    public static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    private CommonUtils() {

    }

    /**
     * 检查返回结果是否成功
     *
     * @param commonResponse
     * @param <T>
     * @return
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse) {
        // With isThrow true every failure throws, so a value that does come back is always true.
        // Nothing is logged because the logger is null.
        return checkCommonResponse(commonResponse, true, null, null);
    }

    /**
     * 检查返回结果是否成功
     *
     * @param commonResponse
     * @param <T>
     */
    public static <T> void checkCommonResponse(CommonResponse<T> commonResponse, Logger logger) {
        checkCommonResponse(commonResponse, true, null, logger);
    }

    /**
     * 检查返回结果是否成功
     *
     * @param commonResponse
     * @param isThrow
     * @param errMsg
     * @param logger
     * @param <T>
     * @return
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse, boolean isThrow, String errMsg, Logger logger) {
        // step: 判断返回结果是否成功
        if (!commonResponse.isSuccess()) {
            // step: 打印错误日志
            if (logger != null) {
                // An outer failure is logged at info level. The inner failure below is logged at
                // error level.
                logger.info("调用接口失败，调用结果：{}，失败原因：{}", commonResponse.isSuccess(), commonResponse.getMsg());
            }
            // step: 是否抛异常
            if (isThrow) {
                // step: 抛异常
                throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : commonResponse.getMsg());
            }
            return false;
        }

        // A String data is parsed as it stands, and any other data is serialized first. Only a
        // JSON object with a code key counts as a reply, and its own success then decides the
        // result.
        try {
            String dataString;
            // step: 获取返回结果数据
            T data = commonResponse.getData();
            // step: 判断数据是否是字符串类型的
            if (data instanceof String) {
                // step: 转字符串
                dataString = String.valueOf(data);
                // Checked before parsing, so this text is reported as itself and not as a
                // conversion failure.
                if (noPower.equals(dataString)) {
                    throw new BusinessException(dataString);
                }
            } else {
                // step: 对象转string
                dataString = JSONObject.toJSONString(data);
            }

            // step: 字符串转jsonobject
            JSONObject jsonObject = JSONObject.parseObject(dataString);
            // step: 检查json中是否包含code字段
            if (StringUtils.isNotEmpty(dataString) && jsonObject.containsKey("code")) {
                // step: 转换返回结果（CommonResponse）
                CommonResponse check = JSONObject.toJavaObject(jsonObject, CommonResponse.class);
                // step: 是否抛异常
                if (isThrow && !check.isSuccess()) {
                    // step: 打印错误日志
                    if (logger != null) {
                        logger.error("调用接口失败，返回结果：{}", check.getMsg());
                    }
                    // step: 抛异常
                    throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : check.getMsg());
                }
                // With isThrow true this is reached only when the inner response succeeded. With
                // isThrow false a failed inner response gives false.
                return check.isSuccess();
            } else {
                // step: 返回错误异常,json中不包含code抛出异常
                if (isThrow) {
                    // Thrown inside the try, so the BusinessException handler below catches it,
                    // logs it and rethrows it unchanged.
                    throw new BusinessException(defaultErrMsg);
                }
                return false;
            }

        } catch (BusinessException be) {
            // step: 打印错误日志
            if (logger != null) {
                // Catching BusinessException first keeps the messages thrown in the try. Otherwise
                // the generic handler would replace them with defaultErrMsg.
                logger.error(be.getErrorMsg());
            }
            throw be;

        } catch (Exception e) {
            // step: 打印错误日志
            if (logger != null) {
                // Reached, for example, when a String data is not JSON object text and parsing
                // throws.
                logger.error("类型转换失败！返回结果不是json或CommonResponse", e);
            }
            // step: 是否抛异常
            if (isThrow) {
                // step: 转换失败抛异常
                throw new BusinessException(defaultErrMsg);
            }
            return true;
        }
    }

    /**
     * 设置BigDecimal默认值
     *
     * @param v
     * @return
     */
    public static BigDecimal setBigDecimalDefaultValue(BigDecimal v) {
        // Null becomes zero so callers can add or subtract without their own null checks.
        if (v == null) {
            return BigDecimal.ZERO;
        }
        return v;
    }

    /**
     * 创建字符串
     *
     * @param object
     * @return
     */
    public static String createString(Object object) {
        // Null gives an empty string, where String.valueOf would give the text "null".
        if (object == null) {
            return "";
        }
        return String.valueOf(object);
    }
}
