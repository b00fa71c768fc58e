/*
 * Spring service that handles RentChangeDayDetailedEntity through RentChangeDayDetailedMapper and
 * the generic BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeDayDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentChangeDayDetailedMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentChangeDayDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Adds nothing to the base class; every method it offers comes from BaseServiceImpl for this
 * mapper and entity.
 */
@Service("rentChangeDayDetailedService")
public class RentChangeDayDetailedServiceImpl extends BaseServiceImpl<RentChangeDayDetailedMapper, RentChangeDayDetailedEntity> implements IRentChangeDayDetailedService {

}
