/*
 * Declares the total-plan service contract for RentTotalPlanEntity beyond IBaseService, covering
 * saving, deleting, detail and change-comparison lookups, target-cost checks and cost syncing.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentChangeTotalPlanSubVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentTotalPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * (RentTotalPlanEntity)表服务接口
 */
public interface IRentTotalPlanService extends IBaseService<RentTotalPlanEntity> {
    void saveOrUpdates(RentTotalPlanEntity planEntity);
    void delByPlanId(Long contractId);
    void test();
    void delete(List<RentTotalPlanVO> planList);
    /**
     * Returns the saved plan as a VO; the Boolean wrapper flag can be passed as null.
     */
    RentTotalPlanVO insertOrUpdate(RentTotalPlanVO totalPlan,Boolean flag);
    ExecutionVO targetCost(RentTotalPlanEntity totalPlanEntity);
    ParamsCheckVO targetCostCtrl(RentTotalPlanVO totalPlanVO);
    /**
     * Takes only a plan id, while targetCostCtrl takes a whole VO.
     */
    ParamsCheckVO viewTargetCostCtrlInfo(Long totalPlanId);
    RentTotalPlanVO queryDetail(Long id);
    void syncCost(Long planId);
    /**
     * Returns a list of RentChangeTotalPlanSubVO for the given plan id.
     */
    List<RentChangeTotalPlanSubVO> queryChangeCompare(Long planId);
}
