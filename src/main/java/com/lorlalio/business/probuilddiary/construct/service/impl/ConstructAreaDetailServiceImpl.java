/*
 * Service for construct-area detail rows that adds one bulk update setting the detail bill state
 * for all rows of a single area.
 */
package com.lorlalio.business.probuilddiary.construct.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.probuilddiary.construct.bean.ConstructAreaDetailEntity;
import com.lorlalio.business.probuilddiary.construct.mapper.ConstructAreaDetailMapper;
import com.lorlalio.business.probuilddiary.construct.service.IConstructAreaDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("constructAreaDetailService")
public class ConstructAreaDetailServiceImpl extends BaseServiceImpl<ConstructAreaDetailMapper, ConstructAreaDetailEntity> implements IConstructAreaDetailService {

    @Override
    public void updateBillState(Long areaId, Integer billStateCode) {
        // Builds a single update that sets detailBillState on every row with the given areaId; for
        // example, areaId 42 and code 3 set state 3 on all rows of area 42, and no matching rows
        // changes nothing, since the update result is ignored.
        LambdaUpdateWrapper<ConstructAreaDetailEntity> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(ConstructAreaDetailEntity::getAreaId, areaId);
        updateWrapper.set(ConstructAreaDetailEntity::getDetailBillState, billStateCode);
        super.update(updateWrapper);
    }
}
