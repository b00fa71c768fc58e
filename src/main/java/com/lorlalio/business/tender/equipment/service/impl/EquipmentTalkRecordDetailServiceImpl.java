/*
 * Gives talk record detail rows only the inherited base service methods, with no logic of its own;
 * the named Spring bean lets other services inject it through its interface.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentTalkRecordDetailEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentTalkRecordDetailMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentTalkRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentTalkRecordDetailService")
public class EquipmentTalkRecordDetailServiceImpl extends BaseServiceImpl<EquipmentTalkRecordDetailMapper, EquipmentTalkRecordDetailEntity> implements IEquipmentTalkRecordDetailService {

}
