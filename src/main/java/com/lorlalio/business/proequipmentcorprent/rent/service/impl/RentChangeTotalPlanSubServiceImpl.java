/*
 * Persistence service for change-bill rows. The class body is empty, so all its behaviour comes
 * from BaseServiceImpl over RentChangeTotalPlanSubMapper. RentChangeTotalPlanServiceImpl
 * batch-saves a bill's rows through it after linking each row to its parent.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeTotalPlanSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentChangeTotalPlanSubMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentChangeTotalPlanSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentChangeTotalPlanSubService")
public class RentChangeTotalPlanSubServiceImpl extends BaseServiceImpl<RentChangeTotalPlanSubMapper, RentChangeTotalPlanSubEntity> implements IRentChangeTotalPlanSubService {

}
