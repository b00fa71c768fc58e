/*
 * Exposes talk extension rows through the base service alone; EquipmentTalkServiceImpl lists them
 * by talk id and saves one, holding the prior end time, on each extension.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentTalkDetailEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentTalkDetailMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentTalkDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentTalkDetailService")
public class EquipmentTalkDetailServiceImpl extends BaseServiceImpl<EquipmentTalkDetailMapper, EquipmentTalkDetailEntity> implements IEquipmentTalkDetailService {

}
