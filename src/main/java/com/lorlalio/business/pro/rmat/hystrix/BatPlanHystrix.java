/*
 * Answers every updateBatPlanQuote call with an error response carrying a fixed network-failure
 * message, ignoring the ids and quote type.
 */
package com.lorlalio.business.pro.rmat.hystrix;

import com.lorlalio.business.pro.rmat.api.IBatPlanApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class BatPlanHystrix implements IBatPlanApi {
    @Override
    public CommonResponse<String> updateBatPlanQuote(List<String> idList, Integer quoteType) {
        return CommonResponse.error("网络问题， 修改失败。");
    }
}
