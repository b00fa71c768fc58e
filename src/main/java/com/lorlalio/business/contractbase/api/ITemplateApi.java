/*
 * Declares a Feign client for the template endpoints of ejc-contractbase-web, using the same
 * configured base URL and path as the home portal client, with TemplateHystrix named as the
 * fallback. The lookup methods send their arguments as GET query parameters, and the one write
 * method posts a JSON body. Every result is wrapped in CommonResponse.
 */
package com.lorlalio.business.contractbase.api;

import com.lorlalio.business.contractbase.hystrix.TemplateHystrix;
import com.lorlalio.business.contractbase.vo.TemplateVO;
import com.lorlalio.business.contractbase.vo.TemplateVersionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-contractbase-web", url = "${common.env.feign-client-url}", path = "ejc-contractbase-web", fallback = TemplateHystrix.class)
public interface ITemplateApi {

    /**
     * 根据ID查询模板详情
     */
    @GetMapping("/api/template/queryDetailById")
    CommonResponse<TemplateVO> queryDetailById(@RequestParam(value = "id") Long id);
    /**
     * 根据合同底稿分类ID获取合同底稿模板最新版本
     */
    @GetMapping("/api/template/getByCategoryId")
    CommonResponse<TemplateVO> getByCategoryId(@RequestParam(value = "categoryId") Long categoryId);

    /**
     * 获取合同底稿模版历史版本列表
     */
    @GetMapping("/api/template/getHisListByTemplateId")
    CommonResponse<List<TemplateVersionVO>> getHisListByTemplateId(@RequestParam String templateId, @RequestParam int pageNo, @RequestParam int pageSize);
    /**
     * 根据模版ID和版本号获取合同底稿模板文档
     */
    @GetMapping("/api/template/getTemplateVersionInfo")
    CommonResponse<TemplateVersionVO> getTemplateVersionInfo(@RequestParam(value = "templateId") Long templateId, @RequestParam(value = "version", required = false) Long version);

    /**
     * 更新合同底稿到新的模板版本
     */
    @PostMapping("/api/template/createNewTmplVersion")
    CommonResponse<TemplateVersionVO> createNewTmplVersion(@RequestBody TemplateVersionVO templateVersion);

}
