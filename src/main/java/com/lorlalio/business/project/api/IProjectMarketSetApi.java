/*
 * Declares a Feign client for the ejc-project-web service, whose base URL comes from
 * common.env.feign-client-url. When a call fails it falls back to ProjectMarketSetHystrix, so
 * callers get that fallback's response instead of an exception.
 */
package com.lorlalio.business.project.api;

import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.business.project.hystrix.ProjectMarketSetHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Project set updates in the project service, which is not in the program; calls fall back to
 * ProjectMarketSetHystrix.
 */
@FeignClient(name = "ejc-project-web", url = "${common.env.feign-client-url}", path = "ejc-project-web", fallback = ProjectMarketSetHystrix.class)
public interface IProjectMarketSetApi {

    /**
     * Sends the project id, user id and user name as query parameters on a GET. IProjectSet
     * declares the same endpoint.
     */
    @GetMapping("/api/projectSet/updateProjectJzsInfo")
    CommonResponse<String> updateProjectJzsInfo(@RequestParam("projectId") Long projectId, @RequestParam("userId") Long userId, @RequestParam("userName") String userName);

    /**
     * Posts the whole ProjectSetVO as the request body instead of as query parameters.
     */
    @PostMapping("/api/projectSet/updateProjectCwAccountInfo")
    CommonResponse<String> updateProjectCwAccountInfo(@RequestBody ProjectSetVO projectSetVo);
}
