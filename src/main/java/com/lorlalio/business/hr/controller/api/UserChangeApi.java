/*
 * Exposes the six /api/userChange POST endpoints that IUserChangeApi calls, each with the same
 * path and body type as the matching client method. Every handler passes the request VO straight
 * to IUserChangeService and wraps the returned string with CommonResponse.success. No handler
 * validates input or catches errors, so an exception from the service propagates out of the
 * handler.
 */
package com.lorlalio.business.hr.controller.api;

import com.lorlalio.business.hr.service.IUserChangeService;
import com.lorlalio.business.hrm.vo.UserAddVO;
import com.lorlalio.business.hrm.vo.UserChangeVO;
import com.lorlalio.business.hrm.vo.UserJobAddVO;
import com.lorlalio.business.hrm.vo.UserTurnBaseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 人员变动生效（IUserChangeApi）：ejc-hrm-web 审批通过的人事单据写入 HR 系统
 */
@RestController
@RequestMapping("/api/userChange")
public class UserChangeApi {

    /**
     * Field-injected service that does all the work; the controller holds no state of its own.
     */
    @Autowired
    private IUserChangeService userChangeService;

    @PostMapping("/userChangeEffect")
    public CommonResponse<String> userChangeEffect(@RequestBody UserChangeVO vo) {
        return CommonResponse.success(userChangeService.userChangeEffect(vo));
    }

    @PostMapping("/jobAddEffect")
    public CommonResponse<String> jobAddEffect(@RequestBody UserJobAddVO vo) {
        return CommonResponse.success(userChangeService.jobAddEffect(vo));
    }

    @PostMapping("/jobDeductEffect")
    public CommonResponse<String> jobDeductEffect(@RequestBody UserChangeVO vo) {
        return CommonResponse.success(userChangeService.jobDeductEffect(vo));
    }

    @PostMapping("/userLeaveEffect")
    public CommonResponse<String> userLeaveEffect(@RequestBody UserChangeVO vo) {
        return CommonResponse.success(userChangeService.userLeaveEffect(vo));
    }

    @PostMapping("/userAddEffect")
    public CommonResponse<String> userAddEffect(@RequestBody UserAddVO vo) {
        return CommonResponse.success(userChangeService.userAddEffect(vo));
    }

    @PostMapping("/userTurnEffect")
    public CommonResponse<String> userTurnEffect(@RequestBody UserTurnBaseVO vo) {
        return CommonResponse.success(userChangeService.userTurnEffect(vo));
    }
}
