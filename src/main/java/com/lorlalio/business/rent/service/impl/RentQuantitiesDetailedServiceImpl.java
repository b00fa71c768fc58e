/*
 * Exposes rent quantities detailed records as the Spring bean rentQuantitiesDetailedService, with
 * all data access inherited from BaseServiceImpl bound to RentQuantitiesDetailedMapper and
 * RentQuantitiesDetailedEntity, and no added behaviour.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.business.rent.mapper.RentQuantitiesDetailedMapper;
import com.lorlalio.business.rent.service.IRentQuantitiesDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentQuantitiesDetailedService")
public class RentQuantitiesDetailedServiceImpl extends BaseServiceImpl<RentQuantitiesDetailedMapper, RentQuantitiesDetailedEntity> implements IRentQuantitiesDetailedService {

}
