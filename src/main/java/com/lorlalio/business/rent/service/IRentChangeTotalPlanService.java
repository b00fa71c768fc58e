/*
 * Declares the operations on RentChangeTotalPlanEntity records on top of IBaseService. It covers
 * saving by entity or by VO, target-cost calculation, pre-submit checks that return ParamsCheckVO,
 * and detail and change-history lookups by id.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentChangeTotalPlanEntity;
import com.lorlalio.business.rent.vo.RentChangeTotalPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentChangeTotalPlanService extends IBaseService<RentChangeTotalPlanEntity> {

    /**
     * 保存或修改单据
     * @param rentChangeTotalPlanEntity
     */
    void saveOrUpdates(RentChangeTotalPlanEntity rentChangeTotalPlanEntity);

    /**
     * Takes a payer party id beside the entity and returns an ExecutionVO, the same result type
     * the targetCost methods of the contract, change and relieve services return.
     */
    ExecutionVO targetCost(RentChangeTotalPlanEntity entity, Long payPartyId);

    /**
     * Takes the whole entity rather than an id.
     */
    void delete(RentChangeTotalPlanEntity entity);

    /**
     * 提交时流程前置校验
     */
    ParamsCheckVO targetCostCtrl(RentChangeTotalPlanVO vo);

    /**
     * 提交时流程前置校验-查看
     */
    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    /**
     * Works on the VO and returns one, unlike saveOrUpdates, which takes the entity and returns
     * nothing; check is a boxed Boolean, so null is allowed by type.
     */
    RentChangeTotalPlanVO insertOrUpdate(RentChangeTotalPlanVO entity, Boolean check);

    /**
     * 查询租赁变更总预算详情
     *
     * @param id
     * @return
     */
    RentChangeTotalPlanVO queryDetail(Long id);

    /**
     * 查询单据变更历史
     *
     * @param id 单据id
     * @return 单据变更历史
     */
    List<RentChangeTotalPlanVO> queryChangeHistory(Long id);
}
