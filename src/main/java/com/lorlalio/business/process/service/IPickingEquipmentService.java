/*
 * Service contract for PickingEquipmentEntity with only the inherited IBaseService operations.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.PickingEquipmentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPickingEquipmentService extends IBaseService<PickingEquipmentEntity> {

}
