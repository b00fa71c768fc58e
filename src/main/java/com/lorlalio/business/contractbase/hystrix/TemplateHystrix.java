/*
 * Implements ITemplateApi as a Spring component; all five methods, the reads and the
 * version-creating call alike, use none of their arguments and return CommonResponse.error with
 * the same network query-failure message.
 */
package com.lorlalio.business.contractbase.hystrix;

import com.lorlalio.business.contractbase.api.ITemplateApi;
import com.lorlalio.business.contractbase.vo.TemplateVO;
import com.lorlalio.business.contractbase.vo.TemplateVersionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * ITemplateApi hystrix
 */
@Component
public class TemplateHystrix implements ITemplateApi {
    @Override
    public CommonResponse<TemplateVO> queryDetailById(Long id) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<TemplateVO> getByCategoryId(Long categoryId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    /**
     * start and size are unused, so any paging window, even a negative one, gets this error.
     */
    @Override
    public CommonResponse<List<TemplateVersionVO>> getHisListByTemplateId(String templateId, int start, int size) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<TemplateVersionVO> getTemplateVersionInfo(Long templateId, Long version) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    /**
     * No template version is created, and the reply reuses the query-failure wording rather than a
     * creation message.
     */
    @Override
    public CommonResponse<TemplateVersionVO> createNewTmplVersion(TemplateVersionVO templateVersionVO) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
