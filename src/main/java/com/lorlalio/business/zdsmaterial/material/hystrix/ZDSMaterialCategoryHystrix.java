/*
 * Implements the material category API with two methods that make no remote call and return an
 * error response, so callers get a failure wrapper rather than an exception or data.
 */
package com.lorlalio.business.zdsmaterial.material.hystrix;

import com.lorlalio.business.zdsmaterial.material.api.IZDSMaterialCategoryApi;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * The IZDSMaterialCategoryApi fallback: every call answers an error.
 */
@Component
public class ZDSMaterialCategoryHystrix implements IZDSMaterialCategoryApi {

    @Override
    public CommonResponse<List<MaterialCategoryVO>> getAllByIds(List<Long> ids) {
        return CommonResponse.error("网络问题，查询物资分类失败！");
    }

    /**
     * The message is the same as in getAllByIds, so a caller cannot tell from the text which of
     * the two lookups failed.
     */
    @Override
    public CommonResponse<List<MaterialCategoryVO>> getMaterialSecondCategoryList() {
        return CommonResponse.error("网络问题，查询物资分类失败！");
    }
}
