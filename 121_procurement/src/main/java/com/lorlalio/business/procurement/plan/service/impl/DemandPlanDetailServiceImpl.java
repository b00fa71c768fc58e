/*
 * Service for demand plan detail rows; every operation is inherited from the base service working
 * through its mapper.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.DemandPlanDetailEntity;
import com.lorlalio.business.procurement.plan.mapper.DemandPlanDetailMapper;
import com.lorlalio.business.procurement.plan.service.IDemandPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Exposed under the bean name demandPlanDetailService.
 */
@Service("demandPlanDetailService")
public class DemandPlanDetailServiceImpl extends BaseServiceImpl<DemandPlanDetailMapper, DemandPlanDetailEntity> implements IDemandPlanDetailService {

}
