/*
 * Declares a Spring Cloud OpenFeign HTTP client for the ejc-targetcost-web service, with its base
 * URL taken from the common.env.feign-client-url property and every path prefixed by
 * ejc-targetcost-web. Feign builds the implementation at runtime, and TotalExecutionHystrix
 * answers in its place when a call fails and fallback support is enabled.
 */
package com.lorlalio.business.targetcost.api;

import com.lorlalio.business.targetcost.hystrix.TotalExecutionHystrix;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "ejc-targetcost-web",
        url = "${common.env.feign-client-url}",
        path = "ejc-targetcost-web",
        fallback = TotalExecutionHystrix.class)
public interface ITotalExecutionApi {

    /**
     * Serializes the ExecutionVO as the JSON request body and returns the remote CommonResponse.
     */
    @PostMapping("/api/totalExecution/aggPush")
    CommonResponse<String> aggPush(@RequestBody ExecutionVO executionVO);

    @PostMapping("/api/totalExecution/push")
    CommonResponse<String> push(@RequestBody TotalExecutionVO obj);

    @GetMapping("/api/totalExecution/aggDel")
    CommonResponse<String> aggDel(@RequestParam("billId") Long billId);

}
