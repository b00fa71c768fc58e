/*
 * Connects the monthly detail entity to RentMonthDetailedMapper through BaseServiceImpl and
 * declares no members, so every operation comes from that base class.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentMonthDetailedMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentMonthDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentMonthDetailedService")
public class RentMonthDetailedServiceImpl extends BaseServiceImpl<RentMonthDetailedMapper, RentMonthDetailedEntity> implements IRentMonthDetailedService {
}
