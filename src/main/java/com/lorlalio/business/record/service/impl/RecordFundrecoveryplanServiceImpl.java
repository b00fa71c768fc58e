package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordFundrecoveryplanEntity;
import com.lorlalio.business.record.mapper.RecordFundrecoveryplanMapper;
import com.lorlalio.business.record.service.IRecordFundrecoveryplanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD of the record comes from BaseServiceImpl.
 */
@Service("recordFundrecoveryplanService")
public class RecordFundrecoveryplanServiceImpl extends BaseServiceImpl<RecordFundrecoveryplanMapper, RecordFundrecoveryplanEntity> implements IRecordFundrecoveryplanService {

}
