/*
 * Serves rental month records as the Spring bean rentRentalMonthService, with all operations
 * inherited from BaseServiceImpl over RentRentalMonthMapper and RentRentalMonthEntity.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentRentalMonthEntity;
import com.lorlalio.business.rent.mapper.RentRentalMonthMapper;
import com.lorlalio.business.rent.service.IRentRentalMonthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentRentalMonthService")
public class RentRentalMonthServiceImpl extends BaseServiceImpl<RentRentalMonthMapper, RentRentalMonthEntity> implements IRentRentalMonthService {

}
