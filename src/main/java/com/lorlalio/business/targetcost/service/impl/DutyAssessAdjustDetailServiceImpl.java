/*
 * Binds DutyAssessAdjustDetailMapper to DutyAssessAdjustDetailEntity through BaseServiceImpl, so
 * IDutyAssessAdjustDetailService gets only the inherited operations.
 */
package com.lorlalio.business.targetcost.service.impl;

import com.lorlalio.business.targetcost.bean.DutyAssessAdjustDetailEntity;
import com.lorlalio.business.targetcost.mapper.DutyAssessAdjustDetailMapper;
import com.lorlalio.business.targetcost.service.IDutyAssessAdjustDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as dutyAssessAdjustDetailService, apart from the dutyAssessAdjustDetail hook bean.
 */
@Service("dutyAssessAdjustDetailService")
public class DutyAssessAdjustDetailServiceImpl extends BaseServiceImpl<DutyAssessAdjustDetailMapper, DutyAssessAdjustDetailEntity> implements IDutyAssessAdjustDetailService {

}
