/*
 * Service contract for master plans, covering code and project lookups, saving with an optional
 * submit, comparison rows, target cost execution and control checks, and pushing or reading target
 * cost results.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.MasterPlanEntity;
import com.lorlalio.business.promaterial.plan.vo.MasterPlanContrastV0;
import com.lorlalio.business.promaterial.plan.vo.MasterPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMasterPlanService extends IBaseService<MasterPlanEntity> {

    MasterPlanVO queryByCode(String code, Integer planType);

    MasterPlanVO queryByProjectId(Long projectId, Integer planType);

    /**
     * Because submitFlag is a boxed Boolean, a null value can reach the implementation. The
     * outcome is wrapped in a CommonResponse.
     */
    CommonResponse<MasterPlanVO> saveOrUpdateMasterPlan(MasterPlanVO masterPlanVO, Boolean submitFlag);

    MasterPlanVO queryDetail(Long masterPlanVO, boolean b);

    List<MasterPlanContrastV0> getContrastInfo(Long projectId, Long masterPlanId);

    /**
     * The date range arrives as two strings, with executeType choosing the kind of execution
     * figures, and the result is returned as an ExecutionVO.
     */
    ExecutionVO targetCost(MasterPlanVO masterPlanVO, String startDate, String endDate, Integer executeType);

    /**
     * Checks a master plan as submitted, whereas viewTargetCostCtrlInfo takes only a stored id.
     */
    ParamsCheckVO targetCostCtrl(MasterPlanVO masterPlanVO);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    /**
     * Works from a stored id alone and reports the outcome as a CommonResponse carrying a string.
     */
    CommonResponse<String> pushTargetCost(Long id);


    /**
     * The target cost execution of each approved master plan of the project, as a JSON string.
     */
    CommonResponse<String> getDetailsByProjectId(Long projectId);
}
