/*
 * Service contract for purchase plans, extending the base service with plan-specific operations
 * for saving, listing by organization, bill code checks, batch quote-type updates and parameter
 * checks.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseplan.service;

import com.lorlalio.business.proequipmentcorppur.purchaseplan.bean.PurchasePlanEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.vo.PurchasePlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 集采 集采采购清单：用于上报采购申请，以及采购合同签订 服务类
 * </p>
 *
 */
public interface IPurchasePlanService extends IBaseService<PurchasePlanEntity> {

    void saveOrUpdates(PurchasePlanEntity entity);

    List<PurchasePlanVO> queryPlanListByOrgId(Long orgId);

    Boolean checkSameBillCode(PurchasePlanVO vo);

    void updateBatPlanByQuoteType(List<String> ids, Integer quoteType);

    /**
     * The purchase plan workflow callback reads this result: a non-null result whose data source
     * list is non-empty sets the process variable priceFlag to 是.
     */
    ParamsCheckVO checkParams(PurchasePlanVO vo);


}
