/*
 * Registers the Spring bean materialMasterPlanSubService, which adds no code of its own and
 * implements IMaterialMasterPlanSubService wholly through BaseServiceImpl bound to
 * MaterialMasterPlanSubMapper and MaterialMasterPlanSubEntity.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.MaterialMasterPlanSubEntity;
import com.lorlalio.business.plan.mapper.MaterialMasterPlanSubMapper;
import com.lorlalio.business.plan.service.IMaterialMasterPlanSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialMasterPlanSubService")
public class MaterialMasterPlanSubServiceImpl extends BaseServiceImpl<MaterialMasterPlanSubMapper, MaterialMasterPlanSubEntity> implements IMaterialMasterPlanSubService {
}
