/*
 * Registers the Spring service "outRentRentalQuantitiesService" for
 * IOutRentRentalQuantitiesService. It takes all behaviour from BaseServiceImpl, parameterised with
 * OutRentRentalQuantitiesMapper for data access and OutRentRentalQuantitiesEntity as the record
 * type.
 */
package com.lorlalio.business.proequipmentcorpout.rental.service.impl;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalQuantitiesEntity;
import com.lorlalio.business.proequipmentcorpout.rental.mapper.OutRentRentalQuantitiesMapper;
import com.lorlalio.business.proequipmentcorpout.rental.service.IOutRentRentalQuantitiesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRentRentalQuantitiesService")
public class OutRentRentalQuantitiesServiceImpl extends BaseServiceImpl<OutRentRentalQuantitiesMapper, OutRentRentalQuantitiesEntity> implements IOutRentRentalQuantitiesService {

}
