/*
 * Implements ITenderCostApi with answers that reach nothing remote: each method returns an error
 * response whatever its argument, so a caller must check the response rather than expect data.
 */
package com.lorlalio.business.tender.hystrix;

import com.lorlalio.business.promaterial.plan.vo.BatPlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.BatPlanVO;
import com.lorlalio.business.tender.api.ITenderCostApi;
import com.lorlalio.business.tender.cost.vo.PlanControlRuleDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TenderCostHystrix implements ITenderCostApi {

    @Override
    public CommonResponse<String> delete(List<BatPlanDetailVO> details) {
        // The text reads network problem, deletion failed; the details list, even null or empty,
        // is never looked at.
        return CommonResponse.error("网络问题，删除失败！");
    }

    @Override
    public CommonResponse<List<PlanControlRuleDetailVO>> saveOrUpdateBatch(BatPlanVO batPlanVO) {
        return CommonResponse.error("网络问题，保存失败！");
    }
}
