/*
 * Declares the plan-total service over RentTotalPlanEntity, covering saving by entity or by VO,
 * deletion by plan id or by VO list, target-cost evaluation and checks, detail lookup, cost sync
 * and comparison of a change estimate against the current plan.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentTotalPlanEntity;
import com.lorlalio.business.rent.vo.RentChangeTotalPlanSubVO;
import com.lorlalio.business.rent.vo.RentTotalPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 计划费用总额服务接口类
 */
public interface IRentTotalPlanService extends IBaseService<RentTotalPlanEntity> {

    void saveOrUpdates(RentTotalPlanEntity entity);

    void delByPlanId(Long planId);

    void test();

    void delete(List<RentTotalPlanVO> idList);

    /**
     * The Boolean isSql switch is an extra input beside the VO; the saved plan comes back as a VO.
     */
    RentTotalPlanVO insertOrUpdate(RentTotalPlanVO rentTotalPlanVO, Boolean isSql);

    ExecutionVO targetCost(RentTotalPlanEntity entity);

    ParamsCheckVO targetCostCtrl(RentTotalPlanVO vo);

    ParamsCheckVO viewTargetCostCtrlInfo(Long planId);

    RentTotalPlanVO queryDetail(Long id);

    void syncCost(Long planId);

    /**
     * 变更预估与当前计划对比
     * @param planId
     * @return
     */
    List<RentChangeTotalPlanSubVO> queryChangeCompare(Long planId);
}
