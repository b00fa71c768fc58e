/*
 * Feign client that asks the ejc-zypms-web service to update a pre-bid cost calculation for a
 * project; the base URL comes from configuration, and failed calls go to PreBidCostCalcHystrix.
 */
package com.lorlalio.business.zypms.api;

import com.lorlalio.business.zypms.hystrix.PreBidCostCalcHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name="ejc-zypms-web", url = "${common.env.feign-client-url}", path = "ejc-zypms-web", fallback = PreBidCostCalcHystrix.class)
public interface IPreBidCostCalcApi {
    /**
     * Both ids are sent as query parameters on a GET under the client's path prefix.
     */
    @GetMapping(value = "/api/preBidCostCalc/updPreBidCostCalc")
    public CommonResponse<String> updPreBidCostCalc(@RequestParam("preBidCostCalcId") Long preBidCostCalcId, @RequestParam("projectId") Long projectId);
}
