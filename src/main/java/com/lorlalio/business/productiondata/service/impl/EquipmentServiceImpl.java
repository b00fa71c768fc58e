/*
 * Serves EquipmentEntity data with all behavior taken from BaseServiceImpl, bound to
 * EquipmentMapper. No methods are declared in this class.
 */
package com.lorlalio.business.productiondata.service.impl;

import com.lorlalio.business.productiondata.bean.EquipmentEntity;
import com.lorlalio.business.productiondata.mapper.EquipmentMapper;
import com.lorlalio.business.productiondata.service.IEquipmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named equipmentService so that it stays separate from the equipment hook bean.
 */
@Service("equipmentService")
public class EquipmentServiceImpl extends BaseServiceImpl<EquipmentMapper, EquipmentEntity> implements IEquipmentService {
}
