/*
 * Offers only the generic IBaseService operations for EquipmentInviteDetailRecordEntity, adding no
 * methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentInviteDetailRecordService extends IBaseService<EquipmentInviteDetailRecordEntity> {
}
