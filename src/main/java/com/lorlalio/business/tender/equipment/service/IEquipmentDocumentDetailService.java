/*
 * Offers only the generic IBaseService operations for EquipmentDocumentDetailEntity, adding no
 * methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentDocumentDetailService extends IBaseService<EquipmentDocumentDetailEntity> {
}
