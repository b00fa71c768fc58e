/*
 * Registers the Spring bean equipmentDocumentSupplierDetailService, which declares no members and
 * takes all of its behaviour from BaseServiceImpl, bound to EquipmentDocumentSupplierDetailMapper
 * and EquipmentDocumentSupplierDetailEntity.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSupplierDetailEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentDocumentSupplierDetailMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentDocumentSupplierDetailService")
public class EquipmentDocumentSupplierDetailServiceImpl extends BaseServiceImpl<EquipmentDocumentSupplierDetailMapper, EquipmentDocumentSupplierDetailEntity> implements IEquipmentDocumentSupplierDetailService {

}
