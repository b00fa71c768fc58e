/*
 * Service contract for EquipUseConfirmDetailEntity, made only of what IBaseService declares.
 */
package com.lorlalio.business.prosub.equip.service;

import com.lorlalio.business.prosub.equip.bean.EquipUseConfirmDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipUseConfirmDetailService extends IBaseService<EquipUseConfirmDetailEntity> {

}
