/*
 * Declares the total plan service on top of base CRUD: saving and querying plan view objects,
 * deleting by sign id or by a list of views, target-cost building and checks, listing plans of a
 * project, a Boolean sync push, and plan comparison.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.TotalPlanEntity;
import com.lorlalio.business.pro.rmat.vo.PlanContrastV0;
import com.lorlalio.business.pro.rmat.vo.TotalPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 租赁总计划 服务类
 * </p>
 *
 */
public interface ITotalPlanService extends IBaseService<TotalPlanEntity> {

    TotalPlanVO saveOrUpdateTotalPlan(TotalPlanVO vo,Boolean isAll);

    TotalPlanVO queryDetail(Long id,boolean isById);

    void delByPlanId(Long signId);

    void delByIds(List<TotalPlanVO> list);

    /**
     * useStatus is a free String passed alongside the plan view object.
     */
    ExecutionVO targetCost(TotalPlanVO totalPlanVO, String useStatus);

    ParamsCheckVO targetCostCtrl(TotalPlanVO totalPlanVO);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    List<TotalPlanEntity> listTotalPlanByProjectId(Long id);

    Boolean syncPushExecution(Long id);

    /**
     * Takes two plan ids, the second named compareId, and returns a list of PlanContrastV0 rows.
     */
    List<PlanContrastV0> getContrastInfo(Long totalPlanId, Long compareId);
}
