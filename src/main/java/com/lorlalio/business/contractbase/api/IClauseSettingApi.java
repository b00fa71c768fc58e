/*
 * Feign client for format clause settings, served by ejc-contractbase-web at the configured
 * common.env.feign-client-url; when fallbacks are enabled, a failed call goes to
 * ClauseSettingHystrix.
 */
package com.lorlalio.business.contractbase.api;

import com.lorlalio.business.contractbase.hystrix.ClauseSettingHystrix;
import com.lorlalio.business.contractbase.vo.ClauseSettingVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 格式条款设置接口
 */
@FeignClient(name = "ejc-contractbase-web", url = "${common.env.feign-client-url}", path = "ejc-contractbase-web", fallback = ClauseSettingHystrix.class)
public interface IClauseSettingApi {

    /**
     * Fetches the clause settings of one category, sending its id as the categoryId query
     * parameter.
     */
    @GetMapping("/api/clauseSetting/getListByCategoryId")
    CommonResponse<List<ClauseSettingVO>> getListByCategoryId(@RequestParam("categoryId") Long categoryId);

    /**
     * Returns the same kind of list, selected by a category property text instead of an id.
     */
    @GetMapping("/api/clauseSetting/getListByCategoryProperty")
    CommonResponse<List<ClauseSettingVO>> getListByCategoryProperty(@RequestParam("categoryProperty") String categoryProperty);
}
