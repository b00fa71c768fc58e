/*
 * Spring service for freeze/unfreeze records. Base CRUD comes from BaseServiceImpl over
 * ProotherFreezeMapper, and selectMaxDateFreeze passes the contract id straight to the injected
 * mapper's query of the same name, returning its single result unchanged.
 */
package com.lorlalio.business.steelstructure.proother.freeze.service.impl;

import com.lorlalio.business.proother.freeze.bean.FreezeEntity;
import com.lorlalio.business.steelstructure.proother.freeze.mapper.ProotherFreezeMapper;
import com.lorlalio.business.steelstructure.proother.freeze.service.IProotherFreezeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("prootherFreezeService")
public class ProotherProotherFreezeServiceImpl extends BaseServiceImpl<ProotherFreezeMapper, FreezeEntity> implements IProotherFreezeService {

    @Autowired
    ProotherFreezeMapper prootherFreezeMapper;

    @Override
    public FreezeEntity selectMaxDateFreeze(Long contractId) {
        return prootherFreezeMapper.selectMaxDateFreeze(contractId);
    }
}
