/*
 * Answers the claim API's amount query with an error response carrying a fixed network-failure
 * message instead of a BigDecimal.
 */
package com.lorlalio.business.pro.income.hystrix;

import com.lorlalio.business.pro.income.api.IClaimControllerApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

@Component
public class ClaimControllerHystrix implements IClaimControllerApi{

    @Override
    public CommonResponse<BigDecimal> queryQzspMny(Long projectId) {
        // projectId is never read, so every id gets the same reply.
        return CommonResponse.error("网络问题，查询失败。");
    }


}
