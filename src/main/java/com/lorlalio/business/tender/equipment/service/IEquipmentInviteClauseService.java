/*
 * Service contract for EquipmentInviteClauseEntity that declares nothing beyond what IBaseService
 * already declares.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentInviteClauseService extends IBaseService<EquipmentInviteClauseEntity> {

}
