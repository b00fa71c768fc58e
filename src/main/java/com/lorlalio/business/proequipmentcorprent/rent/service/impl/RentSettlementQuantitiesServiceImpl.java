/*
 * Provides RentSettlementQuantitiesEntity with the generic operations it inherits from
 * BaseServiceImpl, which is typed with RentSettlementQuantitiesMapper. The class declares nothing
 * itself. Spring registers it under the bean name "rentSettlementQuantitiesService".
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentSettlementQuantitiesMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettlementQuantitiesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementQuantitiesService")
public class RentSettlementQuantitiesServiceImpl extends BaseServiceImpl<RentSettlementQuantitiesMapper, RentSettlementQuantitiesEntity> implements IRentSettlementQuantitiesService {

}
