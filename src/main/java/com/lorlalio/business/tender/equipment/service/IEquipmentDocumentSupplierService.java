/*
 * Offers only the generic IBaseService operations for EquipmentDocumentSupplierEntity, adding no
 * methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentDocumentSupplierService extends IBaseService<EquipmentDocumentSupplierEntity> {
}
