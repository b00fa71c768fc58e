/*
 * Service contract for EquipmentInviteDetailEntity on top of IBaseService. It adds one void
 * removal keyed by invite id.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentInviteDetailService extends IBaseService<EquipmentInviteDetailEntity> {


    void delByInviteId(Long inviteId);
}
