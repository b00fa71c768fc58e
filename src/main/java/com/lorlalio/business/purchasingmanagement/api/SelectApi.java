/*
 * Declares a Feign client for the ejc-purchasingmanagement-web service with one call that asks for
 * material acceptance data. SelectHystrix is named as the fallback.
 */
package com.lorlalio.business.purchasingmanagement.api;

import com.lorlalio.business.purchasingmanagement.vo.AcceptanceVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-purchasingmanagement-web", url = "${common.env.feign-client-url}", path = "ejc-purchasingmanagement-web", fallback = com.lorlalio.business.purchasingmanagement.hystrix.SelectHystrix.class)
public interface SelectApi {

    /**
     * All three values are Strings sent as request parameters, not as a body, even though this is
     * a POST. The date is a plain String, so its format is whatever the receiving service parses.
     */
    @PostMapping(value = "/api/purchasingmanagement/selectApi/queryMaterialAcceptance")
    CommonResponse<AcceptanceVO> queryMaterialAcceptance(@RequestParam("materialId") String materialId, @RequestParam("acceptanceDate") String acceptanceDate, @RequestParam("orgId") String orgId);
}
