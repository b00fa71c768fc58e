/*
 * Fallback for SettlementStateApi that throws a BusinessException from both methods instead of
 * returning a response, so a failed state update or settlement check surfaces to callers as an
 * exception.
 */
package com.lorlalio.business.settlementmanage.hystrix;

import com.lorlalio.business.settlementmanage.api.SettlementStateApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class SettlementStateApiHystrix implements SettlementStateApi  {

    @Override
    public CommonResponse updateMidSettlementState(Long projectId, Integer state, String monthStr) {
        throw new BusinessException("网络问题，保存失败");
    }

    @Override
    public CommonResponse queryIsSettlement(Long projectId, String monthStr) {
        throw new BusinessException("网络问题，查询失败");
    }
}
