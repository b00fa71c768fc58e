/*
 * Supplies IRentSettlementQuantitiesService by extending BaseServiceImpl with
 * RentSettlementQuantitiesMapper and RentSettlementQuantitiesEntity. The empty class body means
 * every query and save for quantity settlements is inherited.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.business.rent.mapper.RentSettlementQuantitiesMapper;
import com.lorlalio.business.rent.service.IRentSettlementQuantitiesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementQuantitiesService")
public class RentSettlementQuantitiesServiceImpl extends BaseServiceImpl<RentSettlementQuantitiesMapper, RentSettlementQuantitiesEntity> implements IRentSettlementQuantitiesService {

}
