/*
 * Implements every IUserChangeApi operation by returning the same error response with a fixed
 * busy, try-again-later message, ignoring its argument, so callers get a failed CommonResponse
 * instead of an exception.
 */
package com.lorlalio.business.hr.api;

import com.lorlalio.business.hrm.vo.UserChangeVO;
import com.lorlalio.business.hrm.vo.UserJobAddVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so it can be injected wherever an IUserChangeApi is required.
 */
@Component
public class UserChangeHystrix implements IUserChangeApi {

    @Override
    public CommonResponse<String> userChangeEffect(UserChangeVO userChangeVO) {
        return CommonResponse.error("接口繁忙！请稍后再试！");
    }

    @Override
    public CommonResponse<String> jobAddEffect(UserJobAddVO userJobAddParamVO){
        return CommonResponse.error("接口繁忙！请稍后再试！");
    }

    @Override
    public CommonResponse<String> jobDeductEffect(UserChangeVO userChangeVO){
        return CommonResponse.error("接口繁忙！请稍后再试！");
    }
}
