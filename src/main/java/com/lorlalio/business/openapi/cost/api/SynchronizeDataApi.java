package com.lorlalio.business.openapi.cost.api;

import com.lorlalio.business.openapi.cost.hystrix.SynchronizeDataHystrix;
import com.lorlalio.business.openapi.cost.vo.GasAndElectricVO;
import com.lorlalio.business.openapi.cost.vo.ProductDataVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Sends production data and gas and electricity use to the open API of the cost service. No part
 * holds its endpoints, so calls are answered by SynchronizeDataHystrix.
 */
@FeignClient(name = "ejc-openapi-web", url = "${common.env.feign-client-url}", path = "ejc-openapi-web", fallback = SynchronizeDataHystrix.class)
public interface SynchronizeDataApi {

    @PostMapping("/openapi/cost/synchronizeData")
    CommonResponse synchronizeData(@RequestBody List<ProductDataVO> productDataVOS);

    @PostMapping("/openapi/cost/synchronizeGasData")
    CommonResponse synchronizeGasData(@RequestBody GasAndElectricVO gasAndElectricVO);
}
