package com.lorlalio.business.cost.api;

import com.lorlalio.business.cost.hystrix.SynchronizeDataHystrix;
import com.lorlalio.business.cost.vo.ProductDataVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Sends production data to the open API of the cost service. No part holds its endpoint, so calls
 * are answered by SynchronizeDataHystrix.
 */
@FeignClient(name = "ejc-openapi-web", url = "${common.env.feign-client-url}", path = "ejc-openapi-web", fallback = SynchronizeDataHystrix.class)
public interface SynchronizeDataApi {

    @PostMapping("/openapi/cost/synchronizeData")
    void synchronizeData(@RequestBody List<ProductDataVO> productDataVOS);
}
