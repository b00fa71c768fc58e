/*
 * Spring service for winning-quantity rows, registered as equipmentBidDetailService. Every method
 * comes from BaseServiceImpl over EquipmentBidDetailMapper; nothing is added or overridden here.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentBidDetailEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentBidDetailMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentBidDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentBidDetailService")
public class EquipmentBidDetailServiceImpl extends BaseServiceImpl<EquipmentBidDetailMapper, EquipmentBidDetailEntity> implements IEquipmentBidDetailService {

}
