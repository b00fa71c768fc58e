/*
 * Feign client that sets the plan state of a batch of rent plans on the remote proequipmentcorp
 * service; contextId separates it from IRentContractApi on the same service.
 */
package com.lorlalio.business.rent.api;

import com.lorlalio.business.rent.hystrix.RentPlanHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 租赁批次计划API (ejc-proequipmentcorp-web: the bidding state of its rent equipment plans)
 */
@FeignClient(contextId = "rentPlanApi", name = "ejc-proequipmentcorp-web", url = "${common.env.feign-client-url}", path = "ejc-proequipmentcorp-web", fallback = RentPlanHystrix.class)
public interface IRentPlanApi {

    /**
     * The Java parameter quoteType is sent under the name planState, so renaming it in Java leaves
     * the request unchanged.
     */
    @GetMapping("/api/rentPlan/updateBatPlanQuote")
    CommonResponse<String> updateBatPlanQuote(@RequestParam("idList") List<String> idList, @RequestParam("planState") Integer quoteType);
}
