/*
 * Checks a CommonResponse from another service at two levels: first its own success flag, then a
 * nested response carried in its data, whose success decides the result. The two short overloads
 * always throw on failure, while the four-argument form can return false instead.
 */
package com.lorlalio.business.proequipmentcorppur.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class CommonUtils {
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";
    public static final String defaultErrMsg = "推送数据失败！";

    private CommonUtils(){}

    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse) {
        return checkCommonResponse(commonResponse, true, null, null);
    }
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse, Logger logger) {
        return checkCommonResponse(commonResponse, true, null, logger);
    }

    /**
     * isThrow chooses between throwing and returning false. errMsg, when not empty, replaces the
     * upstream message in the exception, and logger may be null.
     */
    public static <T> boolean checkCommonResponse(CommonResponse<T> commonResponse, boolean isThrow, String errMsg, Logger logger) {
        if(!commonResponse.isSuccess()) {
            if(logger != null) logger.info("调用接口失败，调用结果：{}，失败原因：{}", commonResponse.isSuccess(), commonResponse.getMsg());
            if(isThrow) throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : commonResponse.getMsg());
            return false;
        }
        // 当标识接口调用成功时，需校验业务状态
        try {
            T data = commonResponse.getData();
            String dataString;
            if(data instanceof String) {
                dataString = String.valueOf(data);
                // The no-permission text is thrown even when isThrow is false, because the catch
                // below rethrows every BusinessException.
                if(noPower.equals(dataString)) {
                    throw new BusinessException(dataString);
                }
            } else {
                dataString = JSONObject.toJSONString(data);
            }

            JSONObject jsonObject = JSONObject.parseObject(dataString);
            // Data that is empty, parses to no object or lacks a code key counts as failure, e.g.
            // a data value of {"id":1}.
            if(!StringUtils.isNotEmpty(dataString) || jsonObject == null || !jsonObject.containsKey("code")) {
                if(isThrow) throw new BusinessException(defaultErrMsg);
                return false;
            }
            CommonResponse check = JSONObject.toJavaObject(jsonObject, CommonResponse.class);
            if(isThrow && !check.isSuccess()) {
                if(logger != null) logger.error("调用接口失败，返回结果：{}", check.getMsg());
                throw new BusinessException(StringUtils.isNotEmpty(errMsg) ? errMsg : check.getMsg());
            }

            return check.isSuccess();
        } catch (BusinessException be) {
            if(logger != null) logger.error(be.getErrorMsg());
            throw be;
        } catch (Exception e) {
            if(logger != null) logger.error("类型转换失败！返回结果不是json或CommonResponse");
            if(isThrow) throw new BusinessException(defaultErrMsg);
            return true;
        }
    }

    /**
     * A null amount becomes zero so callers can add it without a check. Any other value is
     * returned as is.
     */
    public static BigDecimal setBigDecimalDefaultValue(BigDecimal v) {
        if (v == null) {
            return BigDecimal.ZERO;
        }
        return v;
    }
}
