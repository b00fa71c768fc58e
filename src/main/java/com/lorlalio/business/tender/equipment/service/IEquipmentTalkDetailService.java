/*
 * Offers only the generic IBaseService operations for EquipmentTalkDetailEntity, adding no methods
 * of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentTalkDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentTalkDetailService extends IBaseService<EquipmentTalkDetailEntity> {
}
