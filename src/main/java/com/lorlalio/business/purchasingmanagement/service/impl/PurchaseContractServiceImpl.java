/*
 * Implements the purchase contract service on BaseServiceImpl; contractTime is its only own method
 * and runs one bulk UPDATE.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.PurchaseContractEntity;
import com.lorlalio.business.purchasingmanagement.mapper.PurchaseContractMapper;
import com.lorlalio.business.purchasingmanagement.service.IPurchaseContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;

import java.util.Date;

import org.springframework.stereotype.Service;

@Service("purchaseContractService")
public class PurchaseContractServiceImpl extends BaseServiceImpl<PurchaseContractMapper, PurchaseContractEntity> implements IPurchaseContractService {

    @Override
    public void contractTime() {
        UpdateWrapper<PurchaseContractEntity> wrapper = new UpdateWrapper<>();
        // Sets stage to 1 where end_date < now (application clock) and stage is not already 1 or
        // is NULL. The bracketed OR keeps the date test applied to NULL rows, and rows already at
        // 1 are skipped, so reruns change nothing.
        wrapper.set("stage", 1).lt("end_date", new Date()).and(w -> w.ne("stage", 1).or().isNull("stage"));
        update(wrapper);
    }

}
