/*
 * Declares a Feign client on the same ejc-hr-web service, URL property and path as the base user
 * client, with UserChangeHystrix as its fallback. Each method posts one bill VO from the hrm
 * package to a /api/userChange endpoint and gets back a CommonResponse holding a string result.
 */
package com.lorlalio.business.hr.api;

import com.lorlalio.business.hr.hystrix.UserChangeHystrix;
import com.lorlalio.business.hrm.vo.UserAddVO;
import com.lorlalio.business.hrm.vo.UserChangeVO;
import com.lorlalio.business.hrm.vo.UserJobAddVO;
import com.lorlalio.business.hrm.vo.UserTurnBaseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The HR system's effect of the personnel bills approved in ejc-hrm-web (hr's UserChangeApi); a failed call
 * is answered by UserChangeHystrix.
 */
@FeignClient(name = "ejc-hr-web", url = "${common.env.feign-client-url}", path = "ejc-hr-web",
        fallback = UserChangeHystrix.class)
public interface IUserChangeApi {

    @PostMapping("/api/userChange/userChangeEffect")
    CommonResponse<String> userChangeEffect(@RequestBody UserChangeVO vo);

    @PostMapping("/api/userChange/jobAddEffect")
    CommonResponse<String> jobAddEffect(@RequestBody UserJobAddVO vo);

    /**
     * Takes UserChangeVO, as userChangeEffect and userLeaveEffect do; the other three calls each
     * take their own bill VO type.
     */
    @PostMapping("/api/userChange/jobDeductEffect")
    CommonResponse<String> jobDeductEffect(@RequestBody UserChangeVO vo);

    @PostMapping("/api/userChange/userLeaveEffect")
    CommonResponse<String> userLeaveEffect(@RequestBody UserChangeVO vo);

    @PostMapping("/api/userChange/userAddEffect")
    CommonResponse<String> userAddEffect(@RequestBody UserAddVO vo);

    @PostMapping("/api/userChange/userTurnEffect")
    CommonResponse<String> userTurnEffect(@RequestBody UserTurnBaseVO vo);
}
