/*
 * Implements the freeze service on top of BaseServiceImpl and registers it as the bean
 * "freezeService". The one added method passes a contract id straight to the mapper's
 * selectMaxDateFreeze and returns its result unchanged. Every other service method is inherited.
 */
package com.lorlalio.business.contract.freeze.service.impl;

import com.lorlalio.business.contract.freeze.bean.FreezeEntity;
import com.lorlalio.business.contract.freeze.mapper.FreezeMapper;
import com.lorlalio.business.contract.freeze.service.IFreezeService;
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
