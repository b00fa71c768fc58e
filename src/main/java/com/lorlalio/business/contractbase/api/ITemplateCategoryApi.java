/*
 * Feign client for contract template categories in ejc-contractbase-web, read by single id, by id
 * together with its children, or by a batch of ids; when fallbacks are enabled, failures go to
 * TemplateCategoryHystrix.
 */
package com.lorlalio.business.contractbase.api;

import com.lorlalio.business.contractbase.hystrix.TemplateCategoryHystrix;
import com.lorlalio.business.contractbase.vo.TemplateCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 合同底稿分类接口
 */
@FeignClient(name = "ejc-contractbase-web", url = "${common.env.feign-client-url}", path = "ejc-contractbase-web", fallback = TemplateCategoryHystrix.class)
public interface ITemplateCategoryApi {

    @GetMapping("/api/template/queryTmplCategoryById")
    CommonResponse<TemplateCategoryVO> queryTmplCategoryById(@RequestParam("id") Long id);

    /**
     * Returns the category itself together with its child categories in one list.
     */
    @GetMapping("/api/template/querySelfAndChildById")
    CommonResponse<List<TemplateCategoryVO>> querySelfAndChildById(@RequestParam("id") Long id);

    /**
     * Sends the ids as a JSON array in the body; the path segment categoty is sent exactly as
     * written and must match the server's route.
     */
    @PostMapping("/api/categoty/selectTemplateCategoriesByIds")
    CommonResponse<List<TemplateCategoryVO>> selectTemplateCategoriesByIds(@RequestBody List<Long> ids);
}
