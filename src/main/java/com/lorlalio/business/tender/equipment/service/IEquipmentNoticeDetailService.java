/*
 * Offers only the generic IBaseService operations for EquipmentNoticeDetailEntity, adding no
 * methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentNoticeDetailService extends IBaseService<EquipmentNoticeDetailEntity> {
}
