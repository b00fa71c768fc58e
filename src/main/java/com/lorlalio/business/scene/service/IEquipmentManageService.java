/*
 * Service contract for EquipmentManageEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.scene.service;

import com.lorlalio.business.scene.bean.EquipmentManageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentManageService extends IBaseService<EquipmentManageEntity> {

}
