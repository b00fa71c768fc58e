/*
 * Provides the equipmentStopDetailService bean for EquipmentStopDetailEntity records through
 * EquipmentStopDetailMapper. It adds no code of its own, so every persistence and query call it
 * offers comes from BaseServiceImpl.
 */
package com.lorlalio.business.supbusiness.proequipment.start.service.impl;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStopDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.start.mapper.EquipmentStopDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.start.service.IEquipmentStopDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentStopDetailService")
public class EquipmentStopDetailServiceImpl extends BaseServiceImpl<EquipmentStopDetailMapper, EquipmentStopDetailEntity> implements IEquipmentStopDetailService {
}
