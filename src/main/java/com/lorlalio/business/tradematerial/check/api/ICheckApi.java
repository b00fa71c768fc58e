/*
 * Declares a Feign client that POSTs a CheckVO as the JSON body to the ejc-tradematerial-web
 * service and returns its CommonResponse.
 */
package com.lorlalio.business.tradematerial.check.api;

import com.lorlalio.business.tradematerial.check.hystrix.ICheckHystrix;
import com.lorlalio.business.tradematerial.check.vo.CheckVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The base URL comes from common.env.feign-client-url, and the path is prefixed with
 * ejc-tradematerial-web.
 */
@FeignClient(name = "ejc-tradematerial-web", url = "${common.env.feign-client-url}", path = "ejc-tradematerial-web", fallback = ICheckHystrix.class)
public interface ICheckApi {

    @PostMapping("/api/check/saveOrUpdateApi")
    CommonResponse<CheckVO> saveOrUpdateApi(@RequestBody CheckVO saveOrUpdateVO);
}
