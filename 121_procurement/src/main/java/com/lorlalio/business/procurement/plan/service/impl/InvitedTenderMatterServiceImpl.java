/*
 * Persists tender-invitation matters through the inherited base CRUD and adds one operation that
 * links a purchase plan to an invitation project or unlinks it, writing the link onto the plan row
 * through the injected plan service.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procurement.plan.bean.InvitedTenderMatterEntity;
import com.lorlalio.business.procurement.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.procurement.plan.mapper.InvitedTenderMatterMapper;
import com.lorlalio.business.procurement.plan.service.IInvitedTenderMatterService;
import com.lorlalio.business.procurement.plan.service.IPurchasePlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("invitedTenderMatterService")
public class InvitedTenderMatterServiceImpl extends BaseServiceImpl<InvitedTenderMatterMapper, InvitedTenderMatterEntity> implements IInvitedTenderMatterService {

    @Autowired
    private IPurchasePlanService planService;

    /**
     * 功能说明：更新采购计划的邀标状态
     *
     * @param planId  采购计划主键
     * @param specialId  邀标立项主键
     * @param specialCode  邀标立项编号
     * @param flag  邀标状态
     */
    @Override
    public void UPDPurchasePlan( Long planId,Long specialId  ,String specialCode ,Boolean flag){
        // Both branches add the same id filter, so the update touches only the plan whose id
        // equals planId.
        LambdaUpdateWrapper<PurchasePlanEntity> planuwq =Wrappers.lambdaUpdate();
        // A true flag stores the given project id and code and sets special status 2; for example
        // planId 10, specialId 7, code "A" writes those three columns on plan 10.
        if(true == flag) {
            planuwq.eq(PurchasePlanEntity::getId, planId)
                    .set(PurchasePlanEntity::getSpecialId, specialId)
                    .set(PurchasePlanEntity::getSpecialCode, specialCode)
                    .set(PurchasePlanEntity::getSpecialStatus, 2);
        }else{
            // A false flag sets both link columns to null and returns special status to 1, undoing
            // what the true branch wrote.
            planuwq.eq(PurchasePlanEntity::getId, planId)
                    .set(PurchasePlanEntity::getSpecialId, null)
                    .set(PurchasePlanEntity::getSpecialCode, null)
                    .set(PurchasePlanEntity::getSpecialStatus, 1);
        }
        planService.update(planuwq);
    }

}
