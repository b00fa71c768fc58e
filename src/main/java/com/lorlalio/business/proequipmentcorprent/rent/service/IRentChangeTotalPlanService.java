/*
 * Service contract for RentChangeTotalPlanEntity. On top of the inherited IBaseService members, it
 * offers entity-level save and delete and target-cost checks that return ExecutionVO or
 * ParamsCheckVO. It also has VO-level insert-or-update, detail and change-history queries.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeTotalPlanEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentChangeTotalPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentChangeTotalPlanService extends IBaseService<RentChangeTotalPlanEntity> {

    void saveOrUpdates(RentChangeTotalPlanEntity entity);

    ExecutionVO targetCost(RentChangeTotalPlanEntity master, Long id);

    void delete(RentChangeTotalPlanEntity entity);

    ParamsCheckVO targetCostCtrl(RentChangeTotalPlanVO rentChangeVo);

    ParamsCheckVO viewTargetCostCtrlInfo(Long billId);

    /**
     * Returns a RentChangeTotalPlanVO and takes a boxed Boolean submit flag, unlike saveOrUpdates,
     * which works on the entity and returns nothing.
     */
    RentChangeTotalPlanVO insertOrUpdate(RentChangeTotalPlanVO planVO, Boolean submit);

    RentChangeTotalPlanVO queryDetail(Long id);

    List<RentChangeTotalPlanVO> queryChangeHistory(Long id);
}
