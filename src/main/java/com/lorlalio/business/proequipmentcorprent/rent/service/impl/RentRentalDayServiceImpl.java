/*
 * Exposes CRUD operations for RentRentalDayEntity, inherited from BaseServiceImpl over
 * RentRentalDayMapper, as the bean rentRentalDayService; nothing is added or overridden.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalDayEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentRentalDayMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentRentalDayService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentRentalDayService")
public class RentRentalDayServiceImpl extends BaseServiceImpl<RentRentalDayMapper, RentRentalDayEntity> implements IRentRentalDayService {
}
