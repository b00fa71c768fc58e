/*
 * Feign client for the material service's brand lookup; requests go to common.env.feign-client-url
 * plus the ejc-zdsmaterial-web path, and ZDSBrandHystrix answers when a call fails with fallbacks
 * enabled.
 */
package com.lorlalio.business.zdsmaterial.erp.api;

import com.lorlalio.business.zdsmaterial.erp.hystrix.ZDSBrandHystrix;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The zds material service's brands, for the other zds services.
 */
@FeignClient(name = "ejc-zdsmaterial-web", url = "${common.env.feign-client-url}", path = "ejc-zdsmaterial-web", fallback = ZDSBrandHystrix.class)
public interface IZDSBrandApi {

    /**
     * Posts the id list as the JSON request body.
     */
    @PostMapping("/api/brandApi/getAllByIds")
    CommonResponse<List<BrandVO>> getAllByIds(@RequestBody List<Long> ids);
}
