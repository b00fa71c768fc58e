/*
 * Declares a Feign client that POSTs account requests to the ejc-purchasingmanagement-web service
 * at the configured common.env.feign-client-url. AccountInfoHystrix is the fallback Spring Cloud
 * uses when a call cannot complete. Two methods send an AccountInfoVO as the JSON body and one
 * sends a RequestVO.
 */
package com.lorlalio.business.purchasingmanagement.api;

import com.lorlalio.business.purchasingmanagement.vo.AccountInfoVO;
import com.lorlalio.business.purchasingmanagement.vo.RequestVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Feign puts path in front of each mapping below, so a full route is the configured URL, then
 * ejc-purchasingmanagement-web, then the method's own path.
 */
@FeignClient(name = "ejc-purchasingmanagement-web", url = "${common.env.feign-client-url}", path = "ejc-purchasingmanagement-web", fallback = com.lorlalio.business.purchasingmanagement.hystrix.AccountInfoHystrix.class)
public interface AccountInfoApi {

    @PostMapping(value = "/api/purchasingmanagement/accountInfoApi/accountInfo")
    CommonResponse<AccountInfoApi> accountInfo(@RequestBody AccountInfoVO accountInfoVO);

    @PostMapping(value = "/api/purchasingmanagement/accountInfoApi/accountDetil")
    CommonResponse<AccountInfoApi> accountDetil(@RequestBody RequestVO requestVO);

    @PostMapping(value = "/api/purchasingmanagement/accountInfoApi/accountUpdate")
    CommonResponse<AccountInfoApi> accountUpdate(@RequestBody AccountInfoVO accountInfoVO);
}
