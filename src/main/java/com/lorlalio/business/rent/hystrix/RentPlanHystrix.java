/*
 * Implements the plan API as a Spring component whose single method ignores the id list and quote
 * type and always returns an error response.
 */
package com.lorlalio.business.rent.hystrix;

import com.lorlalio.business.rent.api.IRentPlanApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class RentPlanHystrix implements IRentPlanApi {

    @Override
    public CommonResponse<String> updateBatPlanQuote(List<String> idList, Integer quoteType) {
        return CommonResponse.error("网络问题， 修改失败。");
    }
}
