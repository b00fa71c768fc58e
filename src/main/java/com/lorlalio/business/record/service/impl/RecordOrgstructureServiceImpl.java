package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordOrgstructureEntity;
import com.lorlalio.business.record.mapper.RecordOrgstructureMapper;
import com.lorlalio.business.record.service.IRecordOrgstructureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD of the record comes from BaseServiceImpl.
 */
@Service("recordOrgstructureService")
public class RecordOrgstructureServiceImpl extends BaseServiceImpl<RecordOrgstructureMapper, RecordOrgstructureEntity> implements IRecordOrgstructureService {

}
