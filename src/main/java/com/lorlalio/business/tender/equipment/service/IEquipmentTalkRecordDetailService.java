/*
 * Offers only the generic IBaseService operations for EquipmentTalkRecordDetailEntity, adding no
 * methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentTalkRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentTalkRecordDetailService extends IBaseService<EquipmentTalkRecordDetailEntity> {
}
