/*
 * Provides the Spring service for RentTotalPlanSubEntity rows, which other beans can inject by the
 * name rentTotalPlanSubService. All of its behaviour, including persistence through
 * RentTotalPlanSubMapper, comes from BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentTotalPlanSubMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentTotalPlanSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentTotalPlanSubService")
public class RentTotalPlanSubServiceImpl extends BaseServiceImpl<RentTotalPlanSubMapper, RentTotalPlanSubEntity> implements IRentTotalPlanSubService {
}
