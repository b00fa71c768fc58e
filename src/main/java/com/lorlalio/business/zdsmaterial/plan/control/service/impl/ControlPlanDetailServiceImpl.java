/*
 * Spring service for ControlPlanDetailEntity; BaseServiceImpl supplies every operation, bound to
 * ControlPlanDetailMapper by the type arguments.
 */
package com.lorlalio.business.zdsmaterial.plan.control.service.impl;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.control.mapper.ControlPlanDetailMapper;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Kept apart from the controlPlanDetail bean, which holds the workflow hooks.
 */
@Service("controlPlanDetailService")
public class ControlPlanDetailServiceImpl extends BaseServiceImpl<ControlPlanDetailMapper, ControlPlanDetailEntity> implements IControlPlanDetailService {
}
