/*
 * Offers only the generic IBaseService operations for EquipmentDocumentSupplierDetailEntity,
 * adding no methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentDocumentSupplierDetailService extends IBaseService<EquipmentDocumentSupplierDetailEntity> {
}
