/*
 * Service contract for master plans: lookups by code or project, saving or committing a plan,
 * detail and comparison views, and target-cost execution data built from a plan view. Generic
 * persistence comes from IBaseService, whose selectById and saveOrUpdate the change callbacks use.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.PlanEntity;
import com.lorlalio.business.plan.vo.PlanContrastV0;
import com.lorlalio.business.plan.vo.PlanDetailVO;
import com.lorlalio.business.plan.vo.PlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPlanService extends IBaseService<PlanEntity> {

    PlanVO queryByCode(String code);

    /**
     * With a contract type this overload returns a single plan; the one-argument form below
     * returns a list.
     */
    PlanVO queryByProjectId(Long projectId, Integer contractType);

    List<PlanVO> queryByProjectId(Long projectId);

    PlanVO saveOrUpdateMasterPlan(PlanEntity plan, Boolean isCommit);

    PlanVO queryDetail(Long id, boolean isEdit);

    List<PlanContrastV0> getContrastInfo(Long newPlanId, Long oldPlanId);

    List<PlanDetailVO> selectUsefulByIds(List<Long> planIdList) ;

    /**
     * 封装总计划执行结果
     * @param plan
     * @param relyOn
     * @param planSource
     * @return
     */
    ExecutionVO targetCost(PlanVO plan, String relyOn, Integer planSource);

    ExecutionVO targetCostWithLeaf(PlanVO plan, String linkUrl, Integer subType);
}
