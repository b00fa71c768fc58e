/*
 * Implements the brand interface by answering every id lookup with a fixed error response. The
 * response carries a network-problem message and no brand data.
 */
package com.lorlalio.business.zdsmaterial.erp.hystrix;

import com.lorlalio.business.zdsmaterial.erp.api.IZDSBrandApi;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ZDSBrandHystrix implements IZDSBrandApi {

    @Override
    public CommonResponse<List<BrandVO>> getAllByIds(List<Long> ids) {
        return CommonResponse.error("网路问题，查询品牌失败！");
    }
}
