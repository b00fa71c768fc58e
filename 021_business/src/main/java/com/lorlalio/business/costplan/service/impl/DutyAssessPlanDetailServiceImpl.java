/*
 * Serves DutyAssessPlanDetailEntity records through the generic BaseServiceImpl, backed by
 * DutyAssessPlanDetailMapper, with no added logic.
 */
package com.lorlalio.business.costplan.service.impl;

import com.lorlalio.business.costplan.bean.DutyAssessPlanDetailEntity;
import com.lorlalio.business.costplan.mapper.DutyAssessPlanDetailMapper;
import com.lorlalio.business.costplan.service.IDutyAssessPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name dutyAssessPlanDetailService keeps this data service apart from the
 * dutyAssessPlanDetail bean that holds the workflow hooks.
 */
@Service("dutyAssessPlanDetailService")
public class DutyAssessPlanDetailServiceImpl extends BaseServiceImpl<DutyAssessPlanDetailMapper, DutyAssessPlanDetailEntity> implements IDutyAssessPlanDetailService {
}
