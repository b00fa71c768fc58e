/*
 * Feign client for the material service's subcontract types, routed like the other
 * ejc-zdsmaterial-web clients, with ZDSSubTypeHystrix as the fallback on failure.
 */
package com.lorlalio.business.zdsmaterial.erp.api;

import com.lorlalio.business.zdsmaterial.erp.hystrix.ZDSSubTypeHystrix;
import com.lorlalio.business.zdsmaterial.material.vo.SubTypeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The zds material service's subcontract types, for the other zds services.
 */
@FeignClient(name = "ejc-zdsmaterial-web", url = "${common.env.feign-client-url}", path = "ejc-zdsmaterial-web", fallback = ZDSSubTypeHystrix.class)
public interface IZDSSubTypeApi {

    /**
     * GET without parameters.
     */
    @GetMapping("/api/subTypeApi/getSubTypeList")
    CommonResponse<List<SubTypeVO>> getSubTypeList();

    /**
     * POST with the id list as the JSON body, unlike the GET list call above.
     */
    @PostMapping("/api/subTypeApi/getAllByIds")
    CommonResponse<List<SubTypeVO>> getAllByIds(@RequestBody List<Long> ids);
}
