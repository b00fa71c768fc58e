/*
 * Provides the persistence service for freeze bills through BaseServiceImpl over
 * TemporaryContractFreezeMapper.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractFreezeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryContractFreezeMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractFreezeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares no members, so selectById, saveOrUpdate, list and getById, as used by the freeze
 * callbacks, are all inherited.
 */
@Service("temporaryContractFreezeService")
public class TemporaryContractFreezeServiceImpl extends BaseServiceImpl<TemporaryContractFreezeMapper, TemporaryContractFreezeEntity> implements ITemporaryContractFreezeService {

}
