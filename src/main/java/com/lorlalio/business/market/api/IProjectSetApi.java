/*
 * Feign client for the market service that posts a ProjectSetVO and gets the saved set back inside
 * a CommonResponse.
 */
package com.lorlalio.business.market.api;

import com.lorlalio.business.market.hystrix.ProjectSetHystrix;
import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Saves a project set in the market service; failures fall back to ProjectSetHystrix.
 */
@FeignClient(name = "ejc-market-web", url = "${common.env.feign-client-url}", path = "ejc-market-web", fallback = ProjectSetHystrix.class)
public interface IProjectSetApi {

    /**
     * The Java method name differs from the endpoint name; only the mapping path decides which
     * endpoint is called.
     */
    @PostMapping("/api/projectSet/saveOrUpdate")
    CommonResponse<ProjectSetVO> saveOrUpdateProjectSetVO(@RequestBody ProjectSetVO projectPoolSetVO);
}
