/*
 * Service for the records of offer end time changes, registered as equipmentDocumentRecordService.
 * extendDocument saves records through it, and all its methods come from BaseServiceImpl.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentRecordEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentDocumentRecordMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentDocumentRecordService")
public class EquipmentDocumentRecordServiceImpl extends BaseServiceImpl<EquipmentDocumentRecordMapper, EquipmentDocumentRecordEntity> implements IEquipmentDocumentRecordService {

}
