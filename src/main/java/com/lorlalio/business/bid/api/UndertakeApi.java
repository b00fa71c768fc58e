/*
 * A Feign client for three GET endpoints of ejc-probid-web, reached through the base url in
 * common.env.feign-client-url, with UndertakeHystrix named as the fallback.
 */
package com.lorlalio.business.bid.api;

import com.lorlalio.business.bid.hystrix.UndertakeHystrix;
import com.lorlalio.business.bid.vo.DeptOrderApiVO;
import com.lorlalio.business.bid.vo.UndertakeApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-probid-web", url = "${common.env.feign-client-url}", path = "ejc-probid-web", fallback = UndertakeHystrix.class)
public interface UndertakeApi {

    /**
     * Sends orgId as a query parameter and expects a single BigDecimal back.
     */
    @GetMapping("/api/undertake/getContractValueByOrgId")
    CommonResponse<BigDecimal> getContractValueByOrgId(@RequestParam("orgId") Long orgId);

    /**
     * Sends orgId and an Integer time as query parameters and receives a list.
     */
    @GetMapping("/api/undertake/getUndertakeInfo")
    CommonResponse<List<UndertakeApiVO>> getUndertakeInfo(@RequestParam("orgId") Long orgId, @RequestParam("time") Integer time);

    /**
     * Takes a type and a time but no org id.
     */
    @GetMapping("/api/undertake/getDeptOrder")
    CommonResponse<List<DeptOrderApiVO>> getDeptOrder(@RequestParam("type") Integer type, @RequestParam("time") Integer time);
}
