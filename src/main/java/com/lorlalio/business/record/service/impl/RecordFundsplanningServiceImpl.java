package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordFundsplanningEntity;
import com.lorlalio.business.record.mapper.RecordFundsplanningMapper;
import com.lorlalio.business.record.service.IRecordFundsplanningService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD of the record comes from BaseServiceImpl.
 */
@Service("recordFundsplanningService")
public class RecordFundsplanningServiceImpl extends BaseServiceImpl<RecordFundsplanningMapper, RecordFundsplanningEntity> implements IRecordFundsplanningService {

}
