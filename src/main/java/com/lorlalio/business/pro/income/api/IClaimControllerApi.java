/*
 * Feign client for the claim amount endpoint of ejc-proincome-web. Its contextId keeps it apart
 * from the other client that uses the same service name.
 */
package com.lorlalio.business.pro.income.api;

import com.lorlalio.business.pro.income.hystrix.ClaimControllerHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The claim amounts of a project, of the project income service (ejc-proincome-web's ClaimControllersApi).
 */
@FeignClient(contextId = "claimControllerApi", name = "ejc-proincome-web", url = "${common.env.feign-client-url}", path = "ejc-proincome-web", fallback = ClaimControllerHystrix.class)
public interface IClaimControllerApi {

    /**
     * Returns a BigDecimal for the given project. When the call fails, Feign can route it to
     * ClaimControllerHystrix, the fallback named in the annotation.
     */
    @GetMapping("/api/claim/queryQzspMny")
    CommonResponse<BigDecimal> queryQzspMny(@RequestParam("projectId") Long projectId);
}
