/*
 * Spring service for winning-supplier rows, registered as equipmentBidSupplierService. It adds
 * nothing to BaseServiceImpl over EquipmentBidSupplierMapper, so all its methods are inherited.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentBidSupplierEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentBidSupplierMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentBidSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentBidSupplierService")
public class EquipmentBidSupplierServiceImpl extends BaseServiceImpl<EquipmentBidSupplierMapper, EquipmentBidSupplierEntity> implements IEquipmentBidSupplierService {

}
