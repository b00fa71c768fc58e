package com.lorlalio.business.supbusiness.proequipment.start.service.impl;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStartDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.start.mapper.EquipmentStartDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.start.service.IEquipmentStartDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Detail rows rely only on the CRUD inherited from BaseServiceImpl; this class adds no behaviour
 * of its own.
 */
@Service("equipmentStartDetailService")
public class EquipmentStartDetailServiceImpl extends BaseServiceImpl<EquipmentStartDetailMapper, EquipmentStartDetailEntity> implements IEquipmentStartDetailService {
}
