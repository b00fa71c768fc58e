/*
 * Offers only the generic IBaseService operations for EquipmentNoticeSupplierDetailEntity, adding
 * no methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentNoticeSupplierDetailService extends IBaseService<EquipmentNoticeSupplierDetailEntity> {
}
