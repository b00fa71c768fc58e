/*
 * Offers only the generic IBaseService operations for EquipmentInviteDetailBidderEntity, adding no
 * methods of its own.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteDetailBidderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentInviteDetailBidderService extends IBaseService<EquipmentInviteDetailBidderEntity> {
}
