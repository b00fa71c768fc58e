/*
 * Offers only the generic IBaseService operations for EquipmentDocumentRecordEntity, adding no
 * methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentDocumentRecordService extends IBaseService<EquipmentDocumentRecordEntity> {
}
