/*
 * Implements the plan query API by answering every call with an error response instead of plan
 * data.
 */
package com.lorlalio.business.plan.hystrix;

import com.lorlalio.business.plan.api.IProsubPlanApi;
import com.lorlalio.business.plan.vo.PlanVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ProsubPlanHystrix implements IProsubPlanApi {
    /**
     * Ignores projectId and subType, even when null, and returns a fixed retry message through
     * CommonResponse.error.
     */
    @Override
    public CommonResponse<List<PlanVO>> queryPlanByProjectId(Long projectId, Integer subType){return CommonResponse.error("服务器开小差了，请重试！");}
}
