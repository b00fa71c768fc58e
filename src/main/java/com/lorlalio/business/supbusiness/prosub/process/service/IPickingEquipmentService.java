package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.PickingEquipmentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The equipment rows of the picking bills.
 */
public interface IPickingEquipmentService extends IBaseService<PickingEquipmentEntity> {
}
