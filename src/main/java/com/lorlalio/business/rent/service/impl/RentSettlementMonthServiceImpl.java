/*
 * Provides IRentSettlementMonthService through BaseServiceImpl parameterised with
 * RentSettlementMonthMapper and RentSettlementMonthEntity. No methods are added, so all behaviour
 * is inherited from the base class.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentSettlementMonthEntity;
import com.lorlalio.business.rent.mapper.RentSettlementMonthMapper;
import com.lorlalio.business.rent.service.IRentSettlementMonthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementMonthService")
public class RentSettlementMonthServiceImpl extends BaseServiceImpl<RentSettlementMonthMapper, RentSettlementMonthEntity> implements IRentSettlementMonthService {
}
