/*
 * Spring service named equipmentUseRecordDetailService for equipment use record detail entities.
 * Every operation comes from BaseServiceImpl, working through EquipmentUseRecordDetailMapper, and
 * this class declares nothing further.
 */
package com.lorlalio.business.supbusiness.proequipment.use.service.impl;

import com.lorlalio.business.supbusiness.proequipment.use.bean.EquipmentUseRecordDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.use.mapper.EquipmentUseRecordDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.use.service.IEquipmentUseRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentUseRecordDetailService")
public class EquipmentUseRecordDetailServiceImpl extends BaseServiceImpl<EquipmentUseRecordDetailMapper, EquipmentUseRecordDetailEntity> implements IEquipmentUseRecordDetailService {

}
