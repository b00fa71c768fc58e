/*
 * Declares a Feign client for three remote GET queries on a cost service, each returning a
 * BigDecimal amount wrapped in a CommonResponse. Callers pass an id and a time string, and both go
 * out as query parameters.
 */
package com.lorlalio.business.settlementmanage.api;

import com.lorlalio.business.settlementmanage.hystrix.CostHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Calls go to the URL in common.env.feign-client-url under the ejc-settlementmanage-web path, and
 * CostHystrix answers any call that fails.
 */
@FeignClient(value = "ejc-settlementmanage-web", url = "${common.env.feign-client-url}", path = "ejc-settlementmanage-web", fallback = CostHystrix.class)
public interface ICostApi {
    /**
     * Looks up an amount for one project at the given time.
     */
    @GetMapping("/api/cost/queryCostaccountPartmaterial")
    CommonResponse<BigDecimal> queryCostaccountPartmaterial(@RequestParam Long projectId, @RequestParam String time);

    /**
     * Same request shape as the query above, against a separate endpoint for a separate amount.
     */
    @GetMapping("/api/cost/queryCostaccountMechanical")
    CommonResponse<BigDecimal> queryCostaccountMechanical(@RequestParam Long projectId, @RequestParam String time);

    /**
     * Keyed by contractId rather than projectId, so callers must pass a contract id here.
     */
    @GetMapping("/api/cost/queryProjectreportSettlement")
    CommonResponse<BigDecimal> queryProjectreportSettlement(@RequestParam Long contractId, @RequestParam String time);
}
