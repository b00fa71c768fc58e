/*
 * Implements the supplier-manager API with a single method that does no lookup and returns an
 * error response, so a caller served by this class receives a failure wrapper instead of data.
 */
package com.lorlalio.business.zdsmaterial.material.hystrix;

import com.lorlalio.business.zdsmaterial.material.api.IZDSMatSupManagerApi;
import com.lorlalio.business.zdsmaterial.material.vo.MatSupplierManagerVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ZDSMatSupManagerHystrix implements IZDSMatSupManagerApi {

    @Override
    public CommonResponse<List<MatSupplierManagerVO>> getAllByCategoryIds(List<Long> categoryIds) {
        return CommonResponse.error("网路问题，查询物资分类审核人失败！");
    }
}
