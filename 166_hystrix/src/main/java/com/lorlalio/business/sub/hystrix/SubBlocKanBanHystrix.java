/*
 * Spring component implementing ISubBlocKanBanApi whose single method answers every call with a
 * fixed error response instead of contract data.
 */
package com.lorlalio.business.sub.hystrix;

import com.lorlalio.business.sub.api.ISubBlocKanBanApi;
import com.lorlalio.business.sub.vo.ContractVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class SubBlocKanBanHystrix implements ISubBlocKanBanApi {
    @Override
    public CommonResponse<Map<Long, ContractVO>> queryExternalSupplierAndMny(Long orgId, Integer yearFlag) {
        // orgId and yearFlag are ignored, and no map is built, so callers must check for the
        // error.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
