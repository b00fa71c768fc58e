/*
 * Serves CrewEquipmentEntity data with all behavior inherited from BaseServiceImpl, bound here to
 * CrewEquipmentMapper. The class adds no methods of its own.
 */
package com.lorlalio.business.productiondata.service.impl;

import com.lorlalio.business.productiondata.bean.CrewEquipmentEntity;
import com.lorlalio.business.productiondata.mapper.CrewEquipmentMapper;
import com.lorlalio.business.productiondata.service.ICrewEquipmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named crewEquipmentService so it stays apart from the crewEquipment hook bean.
 */
@Service("crewEquipmentService")
public class CrewEquipmentServiceImpl extends BaseServiceImpl<CrewEquipmentMapper, CrewEquipmentEntity> implements ICrewEquipmentService {
}
