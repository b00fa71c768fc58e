/*
 * Service contract for EquipUseConfirmEntity, made only of what IBaseService declares.
 */
package com.lorlalio.business.prosub.equip.service;

import com.lorlalio.business.prosub.equip.bean.EquipUseConfirmEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipUseConfirmService extends IBaseService<EquipUseConfirmEntity> {

}
