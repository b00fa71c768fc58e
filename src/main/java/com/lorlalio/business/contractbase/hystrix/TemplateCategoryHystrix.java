/*
 * Implements ITemplateCategoryApi as a Spring component whose three category lookups behave alike:
 * each reads no argument and returns CommonResponse.error with the same network query-failure
 * message.
 */
package com.lorlalio.business.contractbase.hystrix;

import com.lorlalio.business.contractbase.api.ITemplateCategoryApi;
import com.lorlalio.business.contractbase.vo.TemplateCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * ITemplateCategoryApi hystrix
 */
@Component
public class TemplateCategoryHystrix implements ITemplateCategoryApi {
    @Override
    public CommonResponse<TemplateCategoryVO> queryTmplCategoryById(Long id) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<TemplateCategoryVO>> querySelfAndChildById(Long id) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    /**
     * The ids list is never read, so empty, null or duplicate-filled lists all get the same error.
     */
    @Override
    public CommonResponse<List<TemplateCategoryVO>> selectTemplateCategoriesByIds(@RequestBody List<Long> ids) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
