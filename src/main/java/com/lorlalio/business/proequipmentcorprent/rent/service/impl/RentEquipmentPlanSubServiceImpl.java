/*
 * Supplies the data service for RentEquipmentPlanSubEntity rows purely by extending
 * BaseServiceImpl over RentEquipmentPlanSubMapper; no methods are added or overridden.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentPlanSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentEquipmentPlanSubMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentPlanSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentEquipmentPlanSubService")
public class RentEquipmentPlanSubServiceImpl extends BaseServiceImpl<RentEquipmentPlanSubMapper, RentEquipmentPlanSubEntity> implements IRentEquipmentPlanSubService {

}
