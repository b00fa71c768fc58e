/*
 * Spring service bean for RentChangeOtherDetailedEntity persistence, joining
 * RentChangeOtherDetailedMapper to BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeOtherDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentChangeOtherDetailedMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentChangeOtherDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares no members of its own, so BaseServiceImpl provides every operation for this mapper and
 * entity pair.
 */
@Service("rentChangeOtherDetailedService")
public class RentChangeOtherDetailedServiceImpl extends BaseServiceImpl<RentChangeOtherDetailedMapper, RentChangeOtherDetailedEntity> implements IRentChangeOtherDetailedService {

}
