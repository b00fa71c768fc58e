/*
 * Serves as the data service for the quantities settlement records: RentSettlementQuantitiesMapper
 * and RentSettlementQuantitiesEntity are bound into BaseServiceImpl, and since no members are
 * declared here, every operation of the rentSettlementQuantitiesService bean is the inherited one.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.RentSettlementQuantitiesMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.IRentSettlementQuantitiesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementQuantitiesService")
public class RentSettlementQuantitiesServiceImpl extends BaseServiceImpl<RentSettlementQuantitiesMapper, RentSettlementQuantitiesEntity> implements IRentSettlementQuantitiesService {

}
