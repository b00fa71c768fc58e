/*
 * Fallback for IMatSupplierMaterialInfoApi: both methods ignore their id lists and return
 * CommonResponse.error with a fixed network-failure message. Callers therefore see an error
 * response with no material info when the remote call fails.
 */
package com.lorlalio.business.zdssupplier.material.hystrix;

import com.lorlalio.business.zdssupplier.material.api.IMatSupplierMaterialInfoApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierMaterialInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class MatSupplierMaterialInfoHystrix implements IMatSupplierMaterialInfoApi {
    @Override
    public CommonResponse<List<MatSupplierMaterialInfoVO>> getAllByIds(List<Long> ids) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<MatSupplierMaterialInfoVO>> getAllBySupplierIds(List<Long> supplierIds) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
