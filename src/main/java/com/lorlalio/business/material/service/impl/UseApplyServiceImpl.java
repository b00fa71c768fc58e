/*
 * Use-apply service that, beyond the inherited methods, rewrites one bill's purchase flag in
 * place.
 */
package com.lorlalio.business.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.material.bean.UseApplyEntity;
import com.lorlalio.business.material.mapper.UseApplyMapper;
import com.lorlalio.business.material.service.IUseApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("useApplyService")
public class UseApplyServiceImpl extends BaseServiceImpl<UseApplyMapper, UseApplyEntity> implements IUseApplyService {

    @Override
    public void updatePurchaseFlag(Long id, Integer isPlanOrder) {
        // Runs one UPDATE that sets only the purchaseFlag column on the row with this id, without
        // loading the row first. isPlanOrder is written as given, null included, and an unknown id
        // changes nothing.
        update(new LambdaUpdateWrapper<UseApplyEntity>().eq(UseApplyEntity::getId, id).set(UseApplyEntity::getPurchaseFlag, isPlanOrder));
    }
}
