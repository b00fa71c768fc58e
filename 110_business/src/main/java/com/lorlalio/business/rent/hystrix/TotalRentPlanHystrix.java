/*
 * Spring bean implementing the rent total plan API whose lookup always returns an error response
 * instead of plan details.
 */
package com.lorlalio.business.rent.hystrix;

import com.lorlalio.business.rent.api.IRentTotalPlanApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class TotalRentPlanHystrix implements IRentTotalPlanApi {
    @Override
    public CommonResponse<String> getDetailsByProjectId(Long projectId) {
        // The project ID is ignored; callers get an error saying a network problem made the query
        // fail.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
