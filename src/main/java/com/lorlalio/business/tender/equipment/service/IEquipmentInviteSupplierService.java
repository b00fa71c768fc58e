/*
 * Offers only the generic IBaseService operations for EquipmentInviteSupplierEntity, adding no
 * methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentInviteSupplierService extends IBaseService<EquipmentInviteSupplierEntity> {
}
