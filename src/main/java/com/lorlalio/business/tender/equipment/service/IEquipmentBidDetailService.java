/*
 * Offers only the generic IBaseService operations for EquipmentBidDetailEntity, with no added
 * methods.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentBidDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentBidDetailService extends IBaseService<EquipmentBidDetailEntity> {
}
