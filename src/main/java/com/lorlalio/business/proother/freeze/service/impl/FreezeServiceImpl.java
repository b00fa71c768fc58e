/*
 * Service for freeze bills. Standard CRUD comes from BaseServiceImpl over FreezeMapper, and its
 * one extra query, which finds a contract's latest freeze bill, is handed straight to the mapper.
 */
package com.lorlalio.business.proother.freeze.service.impl;

import com.lorlalio.business.proother.freeze.bean.FreezeEntity;
import com.lorlalio.business.proother.freeze.mapper.FreezeMapper;
import com.lorlalio.business.proother.freeze.service.IFreezeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("freezeService")
public class FreezeServiceImpl extends BaseServiceImpl<FreezeMapper, FreezeEntity> implements IFreezeService {

    @Autowired
    FreezeMapper freezeMapper;

    @Override
    public FreezeEntity selectMaxDateFreeze(Long contractId) {

        return freezeMapper.selectMaxDateFreeze(contractId);
    }
}
