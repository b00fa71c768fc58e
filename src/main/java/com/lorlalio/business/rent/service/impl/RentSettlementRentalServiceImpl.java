/*
 * Provides IRentSettlementRentalService as a BaseServiceImpl over RentSettlementRentalMapper and
 * RentSettlementRentalEntity. It adds nothing, so all operations come from the base class.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentSettlementRentalEntity;
import com.lorlalio.business.rent.mapper.RentSettlementRentalMapper;
import com.lorlalio.business.rent.service.IRentSettlementRentalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementRentalService")
public class RentSettlementRentalServiceImpl extends BaseServiceImpl<RentSettlementRentalMapper, RentSettlementRentalEntity> implements IRentSettlementRentalService {

}
