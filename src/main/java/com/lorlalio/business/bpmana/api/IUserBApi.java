/*
 * Feign client for two user endpoints of ejc-bpmana-web under the configured base URL: one sends a
 * user id with a status, the other pages users with their roles; both replies come wrapped in
 * CommonResponse.
 */
package com.lorlalio.business.bpmana.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.bpmana.hystrix.UserBHystrix;
import com.lorlalio.business.bpmana.vo.UserRoleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The user endpoints of ejc-bpmana-web (IUserService); no part holds their controller, so calls
 * are answered by UserBHystrix.
 */
@FeignClient(name = "ejc-bpmana-web", url = "${common.env.feign-client-url}", path = "ejc-bpmana-web", fallback = UserBHystrix.class)
public interface IUserBApi {

    /**
     * Both values travel as request parameters on the POST, not as a JSON body, and the answer is
     * a Boolean inside CommonResponse.
     */
    @PostMapping("/api/user/updateUserAuth")
    CommonResponse<Boolean> updateUserAuth(@RequestParam("userId") String userId, @RequestParam("status") String status);

    /**
     * The paging parameters are declared with defaults of page 1 and size 10, and searchText is
     * not required, so a caller may pass null for it.
     */
    @GetMapping("/api/user/queryUserByRole")
    CommonResponse<IPage<UserRoleVO>> queryUserByRole(@RequestParam(value = "pageNumber", defaultValue = "1") Integer pageNumber,
                                                      @RequestParam(value = "pageSize", defaultValue = "10") Integer pageSize,
                                                      @RequestParam(value = "searchText", required = false) String searchText);
}
