/*
 * Feign client of ejc-prosub-web at the configured common.env.feign-client-url that reads a
 * project's plans for one subType. ProsubPlanHystrix answers when a call falls back.
 */
package com.lorlalio.business.plan.api;

import com.lorlalio.business.plan.hystrix.ProsubPlanHystrix;
import com.lorlalio.business.plan.vo.PlanVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-prosub-web", url = "${common.env.feign-client-url}", path = "ejc-prosub-web", fallback = ProsubPlanHystrix.class)
public interface IProsubPlanApi {

    /**
     * Sends projectId and subType as query parameters.
     */
    @GetMapping(value = "/api/plan/queryPlanByProjectId")
    CommonResponse<List<PlanVO>> queryPlanByProjectId(@RequestParam("projectId") Long projectId, @RequestParam("subType") Integer subType);
}
