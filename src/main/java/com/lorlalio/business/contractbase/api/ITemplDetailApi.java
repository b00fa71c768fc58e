/*
 * Feign client that reads the export settings of template details from ejc-contractbase-web; when
 * fallbacks are enabled, failures go to TemplDetailHystrix.
 */
package com.lorlalio.business.contractbase.api;

import com.lorlalio.business.contractbase.hystrix.TemplDetailHystrix;
import com.lorlalio.business.contractbase.vo.tempDetail.TemplDetailExportSettingVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 合同底稿明细导出设置接口
 */
@FeignClient(name = "ejc-contractbase-web", url = "${common.env.feign-client-url}", path = "ejc-contractbase-web", fallback = TemplDetailHystrix.class)
public interface ITemplDetailApi {

    /**
     * categoryId is required and templateId is optional; when templateId is null, only the
     * category is sent.
     */
    @GetMapping("/api/templDetail/findExportDetailByCategoryId")
    CommonResponse<List<TemplDetailExportSettingVO>> findExportDetailByCategoryId(@RequestParam("categoryId") Long categoryId, @RequestParam(value = "templateId", required = false) Long templateId);
}
