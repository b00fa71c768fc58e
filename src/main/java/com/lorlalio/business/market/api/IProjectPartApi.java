/*
 * Feign client for the market service that posts a ProjectPartVO and gets the saved part back
 * inside a CommonResponse.
 */
package com.lorlalio.business.market.api;

import com.lorlalio.business.market.hystrix.ProjectPartHystrix;
import com.lorlalio.business.market.vo.ProjectPartVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Saves a project report (报备) in the market service; failures fall back to ProjectPartHystrix.
 */
@FeignClient(name = "ejc-market-web", url = "${common.env.feign-client-url}", path = "ejc-market-web", fallback = ProjectPartHystrix.class)
public interface IProjectPartApi {

    /**
     * The base URL comes from the common.env.feign-client-url property, and the client path is
     * prefixed to this mapping.
     */
    @PostMapping("/api/projectPart/saveOrUpdate")
    CommonResponse<ProjectPartVO> saveOrUpdate(@RequestBody ProjectPartVO saveOrUpdateVO);
}
