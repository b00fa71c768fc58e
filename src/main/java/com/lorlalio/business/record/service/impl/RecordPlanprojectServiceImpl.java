/*
 * Spring service for RecordPlanprojectEntity records; with an empty body, all its behavior comes
 * from BaseServiceImpl bound to RecordPlanprojectMapper.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordPlanprojectEntity;
import com.lorlalio.business.record.mapper.RecordPlanprojectMapper;
import com.lorlalio.business.record.service.IRecordPlanprojectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The Service suffix keeps this bean name distinct from recordPlanproject, which
 * RecordPlanprojectBpmServiceImpl registers.
 */
@Service("recordPlanprojectService")
public class RecordPlanprojectServiceImpl extends BaseServiceImpl<RecordPlanprojectMapper, RecordPlanprojectEntity> implements IRecordPlanprojectService {

}
