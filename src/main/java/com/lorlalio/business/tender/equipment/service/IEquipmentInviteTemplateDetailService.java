/*
 * Service contract for EquipmentInviteTemplateDetailEntity; it declares no methods of its own,
 * only those inherited from IBaseService.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentInviteTemplateDetailService extends IBaseService<EquipmentInviteTemplateDetailEntity> {

}
