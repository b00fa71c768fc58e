/*
 * Feign client for the risk margin endpoint of ejc-prjfinance-web. The base URL comes from the
 * property common.env.feign-client-url.
 */
package com.lorlalio.business.prjfinance.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 风险抵押金API
 */
@FeignClient(name = "ejc-prjfinance-web", url = "${common.env.feign-client-url}", path = "ejc-prjfinance-web")
public interface IPrjRiskMarginApi {

    /**
     * The result is an untyped Map. No fallback is declared, so a failed call reaches the caller
     * as an exception.
     */
    @GetMapping("/api/prjRiskMargin/getPrjFinanceData")
    CommonResponse<Map> getPrjFinanceData(@RequestParam("projectId") Long projectId);
}
