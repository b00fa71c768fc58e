/*
 * Serves RentSettlementRentalEntity through the operations it inherits from BaseServiceImpl, which
 * is bound to RentSettlementRentalMapper. The class adds no members of its own, and its bean name
 * is "rentSettlementRentalService".
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementRentalEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentSettlementRentalMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettlementRentalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementRentalService")
public class RentSettlementRentalServiceImpl extends BaseServiceImpl<RentSettlementRentalMapper, RentSettlementRentalEntity> implements IRentSettlementRentalService {

}
