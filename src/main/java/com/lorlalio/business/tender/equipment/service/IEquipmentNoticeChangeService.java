/*
 * Offers only the generic IBaseService operations for EquipmentNoticeChangeEntity, adding no
 * methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentNoticeChangeService extends IBaseService<EquipmentNoticeChangeEntity> {
}
