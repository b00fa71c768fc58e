package com.lorlalio.business.rent.api;

import com.lorlalio.business.rent.hystrix.RentPlanHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 租赁批次计划API (ejc-proequipment-web; no part holds the endpoint: path in the style of the rmat
 * batch plan API, answered by the fallback)
 */
@FeignClient(contextId = "rentPlanApi", name = "ejc-proequipment-web", url = "${common.env.feign-client-url}", path = "ejc-proequipment-web", fallback = RentPlanHystrix.class)
public interface IRentPlanApi {

    @GetMapping("/api/rentPlan/updateBatPlanQuote")
    CommonResponse<String> updateBatPlanQuote(@RequestParam("idList") List<String> idList, @RequestParam("planState") Integer quoteType);
}
