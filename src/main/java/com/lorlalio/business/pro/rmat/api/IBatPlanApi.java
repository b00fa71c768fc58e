/*
 * Feign client for the ejc-prormat-web service at the address in common.env.feign-client-url;
 * BatPlanHystrix answers when a call fails.
 */
package com.lorlalio.business.pro.rmat.api;

import com.lorlalio.business.pro.rmat.hystrix.BatPlanHystrix;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

/**
 * 周转材批次计划API（ejc-prormat-web 的 BatchPlanApi）
 */
@FeignClient(name = "ejc-prormat-web", url = "${common.env.feign-client-url}", path = "ejc-prormat-web", fallback = BatPlanHystrix.class)
public interface IBatPlanApi {

    /**
     * The Java parameter quoteType is sent under the query name planState, so the server sees
     * planState.
     */
    @GetMapping("/api/batPlan/updateBatPlanQuote")
    CommonResponse<String> updateBatPlanQuote(@RequestParam("idList") List<String> idList, @RequestParam("planState") Integer quoteType);
}
