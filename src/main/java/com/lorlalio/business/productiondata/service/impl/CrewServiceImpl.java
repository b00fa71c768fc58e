/*
 * Serves CrewEntity data with all behavior inherited from BaseServiceImpl, bound to CrewMapper.
 * The class declares no members of its own.
 */
package com.lorlalio.business.productiondata.service.impl;

import com.lorlalio.business.productiondata.bean.CrewEntity;
import com.lorlalio.business.productiondata.mapper.CrewMapper;
import com.lorlalio.business.productiondata.service.ICrewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named crewService, which keeps it apart from the crew hook bean.
 */
@Service("crewService")
public class CrewServiceImpl extends BaseServiceImpl<CrewMapper, CrewEntity> implements ICrewService {
}
