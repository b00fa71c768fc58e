/*
 * Links the other-detail entity to RentOtherDetailedMapper through BaseServiceImpl and declares no
 * members, so all of its operations come from that base class.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentOtherDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentOtherDetailedMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentOtherDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentOtherDetailedService")
public class RentOtherDetailedServiceImpl extends BaseServiceImpl<RentOtherDetailedMapper, RentOtherDetailedEntity> implements IRentOtherDetailedService {
}
