/*
 * Offers rental day records as the Spring bean rentRentalDayService, inheriting every operation
 * from BaseServiceImpl typed to RentRentalDayMapper and RentRentalDayEntity.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentRentalDayEntity;
import com.lorlalio.business.rent.mapper.RentRentalDayMapper;
import com.lorlalio.business.rent.service.IRentRentalDayService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentRentalDayService")
public class RentRentalDayServiceImpl extends BaseServiceImpl<RentRentalDayMapper, RentRentalDayEntity> implements IRentRentalDayService {

}
