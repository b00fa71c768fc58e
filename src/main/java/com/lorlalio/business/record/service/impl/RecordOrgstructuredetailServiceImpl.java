/*
 * Spring service for RecordOrgstructuredetailEntity records; it declares no members, so every
 * operation it exposes is inherited from BaseServiceImpl typed by RecordOrgstructuredetailMapper.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordOrgstructuredetailEntity;
import com.lorlalio.business.record.mapper.RecordOrgstructuredetailMapper;
import com.lorlalio.business.record.service.IRecordOrgstructuredetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Lookups by name depend on the string recordOrgstructuredetailService, so renaming it changes how
 * callers must refer to this bean.
 */
@Service("recordOrgstructuredetailService")
public class RecordOrgstructuredetailServiceImpl extends BaseServiceImpl<RecordOrgstructuredetailMapper, RecordOrgstructuredetailEntity> implements IRecordOrgstructuredetailService {

}
