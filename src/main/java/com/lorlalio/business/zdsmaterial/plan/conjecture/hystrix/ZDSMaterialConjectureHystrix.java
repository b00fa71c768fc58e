/*
 * Fallback for the recognition Feign client: when the call to the material service fails, the
 * caller gets an error response instead of an exception.
 */
package com.lorlalio.business.zdsmaterial.plan.conjecture.hystrix;

import com.lorlalio.business.zdsmaterial.plan.conjecture.api.IZDSMaterialConjectureApi;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ZDSMaterialConjectureHystrix implements IZDSMaterialConjectureApi {

    @Override
    public CommonResponse<String> materialConjecture(List<MaterialConjectureVO> materialConjectureVOS) {
        // The lines are neither sent nor stored.
        return CommonResponse.error("网路问题，ai物料识别失败！");
    }
}
