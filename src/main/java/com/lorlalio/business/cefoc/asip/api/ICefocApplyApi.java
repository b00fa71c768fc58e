/*
 * Declares a Feign client that fetches an application's info from the cefoc-asip-web service by
 * client id and secret, with CefocApplyHystrix supplying the response when the remote call fails.
 */
package com.lorlalio.business.cefoc.asip.api;

import com.lorlalio.business.cefoc.asip.hystrix.CefocApplyHystrix;
import com.lorlalio.business.cefoc.asip.vo.ApplyInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The base URL comes from the common.env.feign-client-url property, and every request path is
 * prefixed with cefoc-asip-web.
 */
@FeignClient(name = "cefoc-asip-web", url = "${common.env.feign-client-url}", path = "cefoc-asip-web", fallback = CefocApplyHystrix.class)
public interface ICefocApplyApi {

    /**
     * Maps to GET on cefoc-asip-web/api/app/getAppInfo, sending clientId and clientSecret as
     * required query parameters.
     */
    @GetMapping(value = "api/app/getAppInfo")
    @ResponseBody
    CommonResponse<ApplyInfoVO> getAppLyInfo(@RequestParam String clientId,@RequestParam String clientSecret);

}
