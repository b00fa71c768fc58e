/*
 * Implements the material API with two methods that do no work and return error responses, one
 * message for adding materials and another for deleting them, so the caller sees a failure rather
 * than a list.
 */
package com.lorlalio.business.zdsmaterial.material.hystrix;

import com.lorlalio.business.zdsmaterial.material.api.IZDSMaterialApi;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * The IZDSMaterialApi fallback: every call answers an error.
 */
@Component
public class ZDSMaterialHystrix implements IZDSMaterialApi {

    @Override
    public CommonResponse<List<MaterialVO>> addNewMaterialsFromBill(List<MaterialVO> list) {
        return CommonResponse.error("网络问题，推送物料库失败！");
    }

    @Override
    public CommonResponse<List<MaterialVO>> deleteMaterialsFromBill(List<Long> sourceIds) {
        return CommonResponse.error("网络问题，删除物料库物资失败！");
    }
}
