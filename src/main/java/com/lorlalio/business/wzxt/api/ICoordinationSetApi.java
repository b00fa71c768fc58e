/*
 * Feign client for a remote web service, addressed by the common.env.feign-client-url property
 * with the service path as prefix. CoordinationSetHystrix is named as its fallback.
 */
package com.lorlalio.business.wzxt.api;

import com.lorlalio.business.wzxt.hystrix.CoordinationSetHystrix;
import com.lorlalio.business.wzxt.vo.CoordinationSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name="cscec5b-wzxt-web", url= "${common.env.feign-client-url}",path ="cscec5b-wzxt-web",fallback = CoordinationSetHystrix.class)
public interface ICoordinationSetApi {

    /**
     * Sends orgId as a query parameter and gets back the coordination set wrapped in
     * CommonResponse.
     */
    @GetMapping(value = "/api/coordinationSet/queryCoordinationSet")
    CommonResponse<CoordinationSetVO> queryCoordinationSet(@RequestParam(value = "orgId") Long orgId);
}
