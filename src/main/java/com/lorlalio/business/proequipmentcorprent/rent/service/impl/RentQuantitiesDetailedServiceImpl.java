/*
 * Supplies the generic CRUD service for RentQuantitiesDetailedEntity by binding BaseServiceImpl to
 * RentQuantitiesDetailedMapper; it adds no methods, so all behaviour comes from the base class.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentQuantitiesDetailedMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentQuantitiesDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentQuantitiesDetailedService")
public class RentQuantitiesDetailedServiceImpl extends BaseServiceImpl<RentQuantitiesDetailedMapper, RentQuantitiesDetailedEntity> implements IRentQuantitiesDetailedService {
}
