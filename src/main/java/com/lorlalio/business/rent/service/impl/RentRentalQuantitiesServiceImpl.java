/*
 * Provides rental quantities records as the Spring bean rentRentalQuantitiesService; all data
 * access is inherited from BaseServiceImpl bound to RentRentalQuantitiesMapper and
 * RentRentalQuantitiesEntity.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentRentalQuantitiesEntity;
import com.lorlalio.business.rent.mapper.RentRentalQuantitiesMapper;
import com.lorlalio.business.rent.service.IRentRentalQuantitiesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentRentalQuantitiesService")
public class RentRentalQuantitiesServiceImpl extends BaseServiceImpl<RentRentalQuantitiesMapper, RentRentalQuantitiesEntity> implements IRentRentalQuantitiesService {

}
