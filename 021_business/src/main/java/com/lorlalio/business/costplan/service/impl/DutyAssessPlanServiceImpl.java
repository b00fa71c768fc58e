/*
 * Serves DutyAssessPlanEntity records through BaseServiceImpl and DutyAssessPlanMapper; every
 * operation is inherited.
 */
package com.lorlalio.business.costplan.service.impl;

import com.lorlalio.business.costplan.bean.DutyAssessPlanEntity;
import com.lorlalio.business.costplan.mapper.DutyAssessPlanMapper;
import com.lorlalio.business.costplan.service.IDutyAssessPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named dutyAssessPlanService so it does not clash with the dutyAssessPlan workflow-hook bean.
 */
@Service("dutyAssessPlanService")
public class DutyAssessPlanServiceImpl extends BaseServiceImpl<DutyAssessPlanMapper, DutyAssessPlanEntity> implements IDutyAssessPlanService {
}
