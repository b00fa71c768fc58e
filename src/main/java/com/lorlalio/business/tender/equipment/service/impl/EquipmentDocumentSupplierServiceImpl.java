/*
 * Registers the Spring bean equipmentDocumentSupplierService, which declares no members and gets
 * everything from BaseServiceImpl over EquipmentDocumentSupplierMapper.
 * EquipmentPicketageServiceImpl lists its rows when it first builds an award.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSupplierEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentDocumentSupplierMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentDocumentSupplierService")
public class EquipmentDocumentSupplierServiceImpl extends BaseServiceImpl<EquipmentDocumentSupplierMapper, EquipmentDocumentSupplierEntity> implements IEquipmentDocumentSupplierService {

}
