/*
 * Spring service registered as pickingEquipmentService for PickingEquipmentEntity records; it
 * declares no code of its own, so all of its persistence behavior comes from BaseServiceImpl
 * working through PickingEquipmentMapper.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.lorlalio.business.supbusiness.prosub.process.bean.PickingEquipmentEntity;
import com.lorlalio.business.supbusiness.prosub.process.mapper.PickingEquipmentMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IPickingEquipmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pickingEquipmentService")
public class PickingEquipmentServiceImpl extends BaseServiceImpl<PickingEquipmentMapper, PickingEquipmentEntity> implements IPickingEquipmentService {

}
