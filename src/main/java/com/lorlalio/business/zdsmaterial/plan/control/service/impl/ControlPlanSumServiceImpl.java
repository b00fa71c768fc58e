package com.lorlalio.business.zdsmaterial.plan.control.service.impl;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumEntity;
import com.lorlalio.business.zdsmaterial.plan.control.mapper.ControlPlanSumMapper;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanSumService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 物资总控计划汇总
 */
@Service("controlPlanSumService")
public class ControlPlanSumServiceImpl extends BaseServiceImpl<ControlPlanSumMapper, ControlPlanSumEntity> implements IControlPlanSumService {
}
