/*
 * Service for demand plans; every operation is inherited from the base service working through its
 * mapper.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.DemandPlanEntity;
import com.lorlalio.business.procurement.plan.mapper.DemandPlanMapper;
import com.lorlalio.business.procurement.plan.service.IDemandPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Exposed under the bean name demandPlanService.
 */
@Service("demandPlanService")
public class DemandPlanServiceImpl extends BaseServiceImpl<DemandPlanMapper, DemandPlanEntity> implements IDemandPlanService {

}
