/*
 * Implements the wagon material query API by ignoring every argument and returning an error
 * CommonResponse with the same fixed message, so callers always get a failed response and never
 * data.
 */
package com.lorlalio.business.weigh.wagon.hystrix;

import com.lorlalio.business.weigh.wagon.api.IWagonMaterialApi;
import com.lorlalio.business.weigh.wagon.vo.WagonMaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Registered as a Spring bean so it can be injected wherever an IWagonMaterialApi is needed.
 */
@Component
public class IWagonMaterialHystrix implements IWagonMaterialApi {

    @Override
    public CommonResponse<WagonMaterialVO> queryMaterialAutomaticWeigh(@RequestParam(value = "projectId") String projectId,
                                                                       @RequestParam(value = "materialId") String materialId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<WagonMaterialVO>> queryMaterialAutomaticWeighList(@RequestParam(value = "projectId") String projectId,
                                                                                 @RequestParam(value = "materialIdList") List<Long> materialIdList) {
        // Fails exactly like the single query, whether the list is null, empty or full.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
