/*
 * Spring service for start sub entities that adds nothing of its own, so every operation comes
 * from BaseServiceImpl working over RentEquipmentStartSubMapper.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentEquipmentStartSubMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStartSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name rentEquipmentStartSubService.
 */
@Service("rentEquipmentStartSubService")
public class RentEquipmentStartSubServiceImpl extends BaseServiceImpl<RentEquipmentStartSubMapper, RentEquipmentStartSubEntity> implements IRentEquipmentStartSubService{

}
