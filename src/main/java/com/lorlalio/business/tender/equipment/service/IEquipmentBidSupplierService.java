/*
 * Offers only the generic IBaseService operations for EquipmentBidSupplierEntity, with no added
 * methods.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentBidSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentBidSupplierService extends IBaseService<EquipmentBidSupplierEntity> {
}
