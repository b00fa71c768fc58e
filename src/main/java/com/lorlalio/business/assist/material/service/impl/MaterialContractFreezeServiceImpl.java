/*
 * Registers the contract freeze service over MaterialContractFreezeMapper. The inherited
 * BaseServiceImpl operations work, but both freeze-specific methods throw
 * UnsupportedOperationException naming the interface method, so freeze saves and freeze record
 * queries cannot go through this class.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialContractFreezeEntity;
import com.lorlalio.business.assist.material.vo.MaterialContractFreezeVO;
import com.lorlalio.business.assist.material.vo.record.MaterialFreezeRecordVO;
import com.lorlalio.business.assist.material.mapper.MaterialContractFreezeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.assist.material.service.IMaterialContractFreezeService;
import org.springframework.stereotype.Service;

/**
 * The service of MaterialContractFreeze. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("materialContractFreezeService")
public class MaterialContractFreezeServiceImpl extends BaseServiceImpl<MaterialContractFreezeMapper, MaterialContractFreezeEntity> implements IMaterialContractFreezeService {

    /**
     * Any call fails at once, before the VO is read.
     */
    @Override
    public MaterialContractFreezeVO saveOrUpdate(MaterialContractFreezeVO vo) {
        throw new UnsupportedOperationException("IMaterialContractFreezeService.saveOrUpdate");
    }

    @Override
    public MaterialFreezeRecordVO queryFreezeRecord(Long id) {
        throw new UnsupportedOperationException("IMaterialContractFreezeService.queryFreezeRecord");
    }
}
