/*
 * Acts as the data service for rental settlement records by binding RentSettlementRentalMapper and
 * RentSettlementRentalEntity into BaseServiceImpl; with no members declared, all behaviour of the
 * rentSettlementRentalService bean is inherited from the base class.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementRentalEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.RentSettlementRentalMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.IRentSettlementRentalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementRentalService")
public class RentSettlementRentalServiceImpl extends BaseServiceImpl<RentSettlementRentalMapper, RentSettlementRentalEntity> implements IRentSettlementRentalService {

}
