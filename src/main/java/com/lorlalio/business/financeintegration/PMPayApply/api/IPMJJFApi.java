/*
 * Declares a Feign client with two calls to zzyj-financeintegration-web. One posts a PMJJFVO body
 * to updateFlag; the other fetches a list of PMJJFVO rows for a project. Both URLs are built from
 * the common.env.feign-client-url value plus the path prefix. When a call fails and circuit
 * breaking is enabled, PMJJFHystrix answers instead.
 */
package com.lorlalio.business.financeintegration.PMPayApply.api;

import com.lorlalio.business.financeintegration.PMPayApply.hystrix.PMJJFHystrix;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMJJFVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}",
        path = "zzyj-financeintegration-web",
        fallback = PMJJFHystrix.class)
public interface IPMJJFApi {

    @PostMapping("/api/PMJjf/updateFlag")
    CommonResponse<PMJJFVO> updateFlag(@RequestBody PMJJFVO pmjjfvo);

    @GetMapping("/api/PMJjf/getDetailByProjectId")
    CommonResponse<List<PMJJFVO>> getDetailByProjectId(@RequestParam("projectId") Long projectId);
}
