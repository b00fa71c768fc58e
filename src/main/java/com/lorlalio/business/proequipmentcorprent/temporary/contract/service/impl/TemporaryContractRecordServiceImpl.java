/*
 * Provides the persistence service for temporary-contract record entities through BaseServiceImpl
 * over TemporaryContractRecordMapper.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractRecordEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryContractRecordMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares no members, so every operation is inherited; the annotation registers the bean as
 * temporaryContractRecordService.
 */
@Service("temporaryContractRecordService")
public class TemporaryContractRecordServiceImpl extends BaseServiceImpl<TemporaryContractRecordMapper, TemporaryContractRecordEntity> implements ITemporaryContractRecordService {

}
