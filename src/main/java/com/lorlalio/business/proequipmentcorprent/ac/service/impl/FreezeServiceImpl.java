/*
 * Spring service for freeze records. Generic persistence comes from BaseServiceImpl, and
 * selectMaxDateFreeze hands the contract id to the injected FreezeMapper's query of the same name.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.FreezeEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.FreezeMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IFreezeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("freezeService")
public class FreezeServiceImpl extends BaseServiceImpl<FreezeMapper, FreezeEntity> implements IFreezeService {
    @Autowired
    FreezeMapper freezeMapper;

    @Override
    public FreezeEntity selectMaxDateFreeze(Long contractId) {
        // FreezeBpmServiceImpl.bpmBackCheck compares the createTime of the returned record with
        // the bill being withdrawn, and skips that check on null.
        return freezeMapper.selectMaxDateFreeze(contractId);
    }
}
