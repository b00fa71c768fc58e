/*
 * Provides a Spring component implementing IUserChangeApi whose six effect methods all ignore
 * their value object and return CommonResponse.error with the same busy message, 接口繁忙！请稍后再试！
 * (interface busy, try again later). None of them applies anything. A caller that gets this
 * response should treat the user change, job add or deduct, leave, add or turn as not having taken
 * effect.
 */
package com.lorlalio.business.hr.hystrix;

import com.lorlalio.business.hr.api.IUserChangeApi;
import com.lorlalio.business.hrm.vo.UserAddVO;
import com.lorlalio.business.hrm.vo.UserChangeVO;
import com.lorlalio.business.hrm.vo.UserJobAddVO;
import com.lorlalio.business.hrm.vo.UserTurnBaseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class UserChangeHystrix implements IUserChangeApi {

    @Override
    public CommonResponse<String> userChangeEffect(UserChangeVO vo) {
        return CommonResponse.error("接口繁忙！请稍后再试！");
    }

    @Override
    public CommonResponse<String> jobAddEffect(UserJobAddVO vo) {
        return CommonResponse.error("接口繁忙！请稍后再试！");
    }

    @Override
    public CommonResponse<String> jobDeductEffect(UserChangeVO vo) {
        return CommonResponse.error("接口繁忙！请稍后再试！");
    }

    @Override
    public CommonResponse<String> userLeaveEffect(UserChangeVO vo) {
        return CommonResponse.error("接口繁忙！请稍后再试！");
    }

    @Override
    public CommonResponse<String> userAddEffect(UserAddVO vo) {
        return CommonResponse.error("接口繁忙！请稍后再试！");
    }

    @Override
    public CommonResponse<String> userTurnEffect(UserTurnBaseVO vo) {
        return CommonResponse.error("接口繁忙！请稍后再试！");
    }
}
