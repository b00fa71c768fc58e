/*
 * Binds the stop-bill detail entity to RentEquipmentStopSubMapper through BaseServiceImpl and adds
 * no members of its own, so its operations are those BaseServiceImpl supplies.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStopSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentEquipmentStopSubMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStopSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentEquipmentStopSubService")
public class RentEquipmentStopSubServiceImpl extends BaseServiceImpl<RentEquipmentStopSubMapper, RentEquipmentStopSubEntity> implements IRentEquipmentStopSubService {
}
