/*
 * Declares a second Feign client for the same base data service under the /api/baseSelectApi
 * paths, with BaseSelectHystrix as its fallback. Unlike BaseApi, every method returns its VO
 * directly rather than a CommonResponse, so a caller gets no success flag. Lookups go by product
 * id or by name, and some also take an org id.
 */
package com.lorlalio.business.base.bases.api;

import com.lorlalio.business.base.bases.hystrix.BaseSelectHystrix;
import com.lorlalio.business.base.bases.vo.MaterialCategoryVO;
import com.lorlalio.business.base.bases.vo.MaterialVO;
import com.lorlalio.business.base.bases.vo.QueryProductMixVO;
import com.lorlalio.business.base.bases.vo.VarietiesaccountingVO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 基础数据查询接口（配合比、物料、物料分类、品种核算）
 */
@FeignClient(name = "ejc-base-web", url = "${common.env.feign-client-url}", path = "ejc-base-web", fallback = BaseSelectHystrix.class)
public interface BaseSelectApi {

    @GetMapping("/api/baseSelectApi/queryStandardMix")
    QueryProductMixVO queryStandardMix(@RequestParam("productId") Long productId);

    /**
     * Material lookup by name is scoped to one org, while the category lookup below takes a name
     * only.
     */
    @GetMapping("/api/baseSelectApi/queryMaterialByName")
    MaterialVO queryMaterialByName(@RequestParam("name") String name, @RequestParam("orgId") Long orgId);

    @GetMapping("/api/baseSelectApi/queryMaterialCategoryByName")
    MaterialCategoryVO queryMaterialCategoryByName(@RequestParam("name") String name);

    @GetMapping("/api/baseSelectApi/queryVarietiesaccountingByName")
    VarietiesaccountingVO queryVarietiesaccountingByName(@RequestParam("name") String name, @RequestParam("orgId") Long orgId);
}
