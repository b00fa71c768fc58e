package com.lorlalio.business.pro.income.hystrix;

import com.lorlalio.business.pro.income.api.IClaimControllerApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

/**
 * Fallback for IClaimControllerApi: answers with an error response when the remote call fails.
 */
@Component
public class ClaimControllerApi implements IClaimControllerApi {

    /**
     * Ignores projectId and always returns the same error response, so callers get no amount here.
     */
    @Override
    public CommonResponse<BigDecimal> queryQzspMny(Long projectId) {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
