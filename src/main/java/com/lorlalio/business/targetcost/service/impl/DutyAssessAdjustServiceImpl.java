/*
 * Binds DutyAssessAdjustMapper to DutyAssessAdjustEntity through BaseServiceImpl. Its inherited
 * selectById is what DutyAssessAdjustBpmServiceImpl calls to load an adjustment by bill id.
 */
package com.lorlalio.business.targetcost.service.impl;

import com.lorlalio.business.targetcost.bean.DutyAssessAdjustEntity;
import com.lorlalio.business.targetcost.mapper.DutyAssessAdjustMapper;
import com.lorlalio.business.targetcost.service.IDutyAssessAdjustService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as dutyAssessAdjustService, apart from the dutyAssessAdjust hook bean.
 */
@Service("dutyAssessAdjustService")
public class DutyAssessAdjustServiceImpl extends BaseServiceImpl<DutyAssessAdjustMapper, DutyAssessAdjustEntity> implements IDutyAssessAdjustService {

}
