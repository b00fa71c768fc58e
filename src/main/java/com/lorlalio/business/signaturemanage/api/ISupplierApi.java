/*
 * Feign client for the ejc-signaturemanage-web service at the configured
 * common.env.feign-client-url; when a call fails, Feign hands it to SupplierCloudUrlHystrix.
 */
package com.lorlalio.business.signaturemanage.api;

import com.lorlalio.business.signaturemanage.hystrix.SupplierCloudUrlHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 供应商接口: 获取公有云合同签署短链接
 */
@FeignClient(name = "ejc-signaturemanage-web", url = "${common.env.feign-client-url}", path = "ejc-signaturemanage-web", fallback = SupplierCloudUrlHystrix.class)
public interface ISupplierApi {

    /**
     * Both arguments are sent as query parameters of a POST with no body, and the String result
     * comes back inside a CommonResponse.
     */
    @PostMapping("/api/supplier/getCloudSignUrl")
    CommonResponse<String> cloudSignUrl(@RequestParam("contractId") Long contractId, @RequestParam("contact") String contact);
}
