/*
 * Service contract for plan headers: lookups by code and by project, saving, detail and comparison
 * queries, and building target-cost execution views.
 */
package com.lorlalio.business.managePlan.service;

import com.lorlalio.business.managePlan.bean.ManagePlanEntity;
import com.lorlalio.business.managePlan.vo.ManagePlanContrastVO;
import com.lorlalio.business.managePlan.vo.ManagePlanDetailVO;
import com.lorlalio.business.managePlan.vo.ManagePlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 分包总计划表 服务类
 * </p>
 *
 */
public interface IManagePlanService extends IBaseService<ManagePlanEntity> {

    ManagePlanVO queryByCode(String code);

    /**
     * The type filter yields a single plan here, while the one-argument overload below returns a
     * list.
     */
    ManagePlanVO queryByProjectId(Long projectId, Integer type);

    List<ManagePlanVO> queryByProjectId(Long projectId);

    ManagePlanVO saveOrUpdateMasterPlan(ManagePlanEntity masterPlan, Boolean requireUnique);

    ManagePlanVO queryDetail(Long id, boolean filterChange);

    List<ManagePlanContrastVO> getContrastInfo(Long id, Long contrastPlanId);

    List<ManagePlanDetailVO> selectUsefulByIds(List<Long> planIdList);

    ExecutionVO targetCost(ManagePlanVO vo, String targerCostName, Integer targerCostType);

    /**
     * The parameter named executionVO is a plan view, the same type that targetCost takes.
     */
    ExecutionVO targetCostWithLeaf(ManagePlanVO executionVO, String smallwarePlatformName, Integer costType);
}
