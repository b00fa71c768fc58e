/*
 * Serves TargetCostPlanDetailEntity records through BaseServiceImpl and
 * TargetCostPlanDetailMapper, with no added logic.
 */
package com.lorlalio.business.costplan.service.impl;

import com.lorlalio.business.costplan.bean.TargetCostPlanDetailEntity;
import com.lorlalio.business.costplan.mapper.TargetCostPlanDetailMapper;
import com.lorlalio.business.costplan.service.ITargetCostPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name targetCostPlanDetailService separates this data service from the
 * targetCostPlanDetail workflow-hook bean.
 */
@Service("targetCostPlanDetailService")
public class TargetCostPlanDetailServiceImpl extends BaseServiceImpl<TargetCostPlanDetailMapper, TargetCostPlanDetailEntity> implements ITargetCostPlanDetailService {
}
