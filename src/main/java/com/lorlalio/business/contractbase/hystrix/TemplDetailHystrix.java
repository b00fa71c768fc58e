/*
 * Implements ITemplDetailApi as a Spring component whose export-detail lookup returns
 * CommonResponse.error with a network query-failure message instead of any settings.
 */
package com.lorlalio.business.contractbase.hystrix;

import com.lorlalio.business.contractbase.api.ITemplDetailApi;
import com.lorlalio.business.contractbase.vo.tempDetail.TemplDetailExportSettingVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * ITemplDetailApi hystrix
 */
@Component
public class TemplDetailHystrix implements ITemplDetailApi {

    /**
     * Neither categoryId nor templateId is read, so any pair, nulls included, gets this error.
     */
    @Override
    public CommonResponse<List<TemplDetailExportSettingVO>> findExportDetailByCategoryId(Long categoryId, Long templateId) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
