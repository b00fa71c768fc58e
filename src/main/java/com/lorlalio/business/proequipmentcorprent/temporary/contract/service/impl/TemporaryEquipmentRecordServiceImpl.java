/*
 * Service bean "temporaryEquipmentRecordService" for equipment records; its body is empty, and all
 * data access is inherited from BaseServiceImpl typed on TemporaryEquipmentRecordMapper and
 * TemporaryEquipmentRecordEntity.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryEquipmentRecordEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryEquipmentRecordMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryEquipmentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryEquipmentRecordService")
public class TemporaryEquipmentRecordServiceImpl extends BaseServiceImpl<TemporaryEquipmentRecordMapper, TemporaryEquipmentRecordEntity> implements ITemporaryEquipmentRecordService {
}
