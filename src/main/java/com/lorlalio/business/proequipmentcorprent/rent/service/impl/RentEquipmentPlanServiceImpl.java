/*
 * Batch-updates the bidding state of equipment purchase plans. The requested state is first
 * checked against RentPlanEnum. Then each loaded plan is checked so that one already in the
 * completed state aborts the whole batch.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentPlanEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentEquipmentPlanMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentPlanService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentPlanEnum;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("rentEquipmentPlanService")
public class RentEquipmentPlanServiceImpl extends BaseServiceImpl<RentEquipmentPlanMapper, RentEquipmentPlanEntity> implements IRentEquipmentPlanService {

    @Override
    public void updateBatPlanByQuoteType(List<String> idList, Integer planState) {
        // An unknown state code has no description in RentPlanEnum, so it is rejected before any
        // plans are loaded.
        if(StringUtils.isEmpty(RentPlanEnum.getDescriptionByStateCode(planState))){
            throw new BusinessException("计划状态错误");
        }
        // A null or empty id list is a silent no-op.
        if(CollectionUtils.isNotEmpty(idList)){
            List<RentEquipmentPlanEntity> entityList = super.listByIds(idList);
            if(CollectionUtils.isNotEmpty(entityList)){
                for(RentEquipmentPlanEntity entity:entityList){
                    // The throw happens inside the loop, before saveOrUpdateBatch, so one
                    // completed plan stops every plan in this call from being saved.
                    if(RentPlanEnum.PLAN_STATE_OVER.getPlanState().equals(entity.getBiddingState())){
                        throw new BusinessException("采购计划编码【"+entity.getCode()+"】已采购完成！");
                    }
                    // The state is assigned even if it is unchanged, and all entities are then
                    // written in a single batch call.
                    entity.setBiddingState(planState);
                }
                super.saveOrUpdateBatch(entityList);
            }
        }
    }
}
