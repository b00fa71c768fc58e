/*
 * Supplies the data service for RentDayDetailedEntity rows by inheriting BaseServiceImpl over
 * RentDayDetailedMapper, adding no methods of its own.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentDayDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentDayDetailedMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentDayDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentDayDetailedService")
public class RentDayDetailedServiceImpl extends BaseServiceImpl<RentDayDetailedMapper, RentDayDetailedEntity> implements IRentDayDetailedService {

}
