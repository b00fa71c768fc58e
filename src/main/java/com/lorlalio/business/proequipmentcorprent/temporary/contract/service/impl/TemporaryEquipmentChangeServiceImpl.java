/*
 * Exposes equipment-change records as the "temporaryEquipmentChangeService" bean; it declares no
 * logic of its own, so every query and save is inherited from BaseServiceImpl working through
 * TemporaryEquipmentChangeMapper.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryEquipmentChangeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryEquipmentChangeMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryEquipmentChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryEquipmentChangeService")
public class TemporaryEquipmentChangeServiceImpl extends BaseServiceImpl<TemporaryEquipmentChangeMapper, TemporaryEquipmentChangeEntity> implements ITemporaryEquipmentChangeService {
}
