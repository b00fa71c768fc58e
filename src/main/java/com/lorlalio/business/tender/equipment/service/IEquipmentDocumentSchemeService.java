/*
 * Offers only the generic IBaseService operations for EquipmentDocumentSchemeEntity, adding no
 * methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentDocumentSchemeService extends IBaseService<EquipmentDocumentSchemeEntity> {
}
