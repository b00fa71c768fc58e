/*
 * Supplies RentRentalQuantitiesEntity with the generic service operations it inherits from
 * BaseServiceImpl, which is typed with RentRentalQuantitiesMapper. The class adds no members of
 * its own. Spring registers it under the explicit bean name "rentRentalQuantitiesService", so any
 * lookup by name must use that string.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalQuantitiesEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentRentalQuantitiesMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentRentalQuantitiesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentRentalQuantitiesService")
public class RentRentalQuantitiesServiceImpl extends BaseServiceImpl<RentRentalQuantitiesMapper, RentRentalQuantitiesEntity> implements IRentRentalQuantitiesService {

}
