package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordMaintargetEntity;
import com.lorlalio.business.record.mapper.RecordMaintargetMapper;
import com.lorlalio.business.record.service.IRecordMaintargetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD of the record comes from BaseServiceImpl.
 */
@Service("recordMaintargetService")
public class RecordMaintargetServiceImpl extends BaseServiceImpl<RecordMaintargetMapper, RecordMaintargetEntity> implements IRecordMaintargetService {

}
