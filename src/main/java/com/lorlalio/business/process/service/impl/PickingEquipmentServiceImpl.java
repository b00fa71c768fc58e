/*
 * Picking equipment service with an empty body. Every operation is inherited from BaseServiceImpl,
 * bound to PickingEquipmentMapper and PickingEquipmentEntity, and the class is registered as bean
 * pickingEquipmentService.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.PickingEquipmentEntity;
import com.lorlalio.business.process.mapper.PickingEquipmentMapper;
import com.lorlalio.business.process.service.IPickingEquipmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pickingEquipmentService")
public class PickingEquipmentServiceImpl extends BaseServiceImpl<PickingEquipmentMapper, PickingEquipmentEntity> implements IPickingEquipmentService {
}
