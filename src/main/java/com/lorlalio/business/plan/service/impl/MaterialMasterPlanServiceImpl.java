/*
 * Registers the Spring bean materialMasterPlanService, which adds no code and implements
 * IMaterialMasterPlanService wholly through BaseServiceImpl bound to MaterialMasterPlanMapper and
 * MaterialMasterPlanEntity.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.MaterialMasterPlanEntity;
import com.lorlalio.business.plan.mapper.MaterialMasterPlanMapper;
import com.lorlalio.business.plan.service.IMaterialMasterPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialMasterPlanService")
public class MaterialMasterPlanServiceImpl extends BaseServiceImpl<MaterialMasterPlanMapper, MaterialMasterPlanEntity> implements IMaterialMasterPlanService {
}
