/*
 * Binds DutyAssessRecordMapper to DutyAssessRecordEntity through BaseServiceImpl to fulfil
 * IDutyAssessRecordService with the inherited operations only.
 */
package com.lorlalio.business.targetcost.service.impl;

import com.lorlalio.business.targetcost.bean.DutyAssessRecordEntity;
import com.lorlalio.business.targetcost.mapper.DutyAssessRecordMapper;
import com.lorlalio.business.targetcost.service.IDutyAssessRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as dutyAssessRecordService, a different bean name from dutyAssessRecord, which
 * DutyAssessRecordBpmServiceImpl uses.
 */
@Service("dutyAssessRecordService")
public class DutyAssessRecordServiceImpl extends BaseServiceImpl<DutyAssessRecordMapper, DutyAssessRecordEntity> implements IDutyAssessRecordService {

}
