/*
 * Fallback bean for IPreBidCostCalcApi that answers a failed remote update with an error response
 * instead of throwing.
 */
package com.lorlalio.business.zypms.hystrix;

import com.lorlalio.business.zypms.api.IPreBidCostCalcApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class PreBidCostCalcHystrix implements IPreBidCostCalcApi {
    @Override
    public CommonResponse<String> updPreBidCostCalc(Long preBidCostCalcId, Long projectId) {
        // Both ids are ignored, so every failure yields this same message.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
