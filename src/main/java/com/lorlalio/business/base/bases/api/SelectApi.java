/*
 * Feign client with a single lookup, queryStandardMix by product id, sent to /api/selectApi under
 * the same service and URL as the other base clients. Failed calls go to the SelectHystrix
 * fallback.
 */
package com.lorlalio.business.base.bases.api;

import com.lorlalio.business.base.bases.hystrix.SelectHystrix;
import com.lorlalio.business.base.bases.vo.QueryProductMixVO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 配合比查询接口
 */
@FeignClient(name = "ejc-base-web", url = "${common.env.feign-client-url}", path = "ejc-base-web", fallback = SelectHystrix.class)
public interface SelectApi {

    @GetMapping("/api/selectApi/queryStandardMix")
    QueryProductMixVO queryStandardMix(@RequestParam("productId") Long productId);
}
