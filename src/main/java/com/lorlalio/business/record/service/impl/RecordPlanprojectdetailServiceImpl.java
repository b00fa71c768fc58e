/*
 * Spring service for RecordPlanprojectdetailEntity records; it declares no members, so every
 * operation it offers is inherited from BaseServiceImpl over RecordPlanprojectdetailMapper.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordPlanprojectdetailEntity;
import com.lorlalio.business.record.mapper.RecordPlanprojectdetailMapper;
import com.lorlalio.business.record.service.IRecordPlanprojectdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as recordPlanprojectdetailService, which differs from recordPlanprojectdetail, the
 * name RecordPlanprojectdetailBpmServiceImpl uses.
 */
@Service("recordPlanprojectdetailService")
public class RecordPlanprojectdetailServiceImpl extends BaseServiceImpl<RecordPlanprojectdetailMapper, RecordPlanprojectdetailEntity> implements IRecordPlanprojectdetailService {

}
