/*
 * Implements the subcontract-type interface by answering both the full list and the id lookup with
 * a fixed error response.
 */
package com.lorlalio.business.zdsmaterial.erp.hystrix;

import com.lorlalio.business.zdsmaterial.erp.api.IZDSSubTypeApi;
import com.lorlalio.business.zdsmaterial.material.vo.SubTypeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ZDSSubTypeHystrix implements IZDSSubTypeApi {

    @Override
    public CommonResponse<List<SubTypeVO>> getSubTypeList() {
        return CommonResponse.error("网路问题，查询分包类型失败！");
    }

    @Override
    public CommonResponse<List<SubTypeVO>> getAllByIds(List<Long> ids) {
        // This uses the same message as getSubTypeList, so the text alone does not tell a caller
        // which lookup failed.
        return CommonResponse.error("网路问题，查询分包类型失败！");
    }
}
