/*
 * Data service for RentChangeMonthDetailedEntity that pairs RentChangeMonthDetailedMapper with the
 * generic BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentChangeMonthDetailedMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentChangeMonthDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The body is empty, so each operation comes from BaseServiceImpl; Spring names the bean
 * "rentChangeMonthDetailedService".
 */
@Service("rentChangeMonthDetailedService")
public class RentChangeMonthDetailedServiceImpl extends BaseServiceImpl<RentChangeMonthDetailedMapper, RentChangeMonthDetailedEntity> implements IRentChangeMonthDetailedService {

}
