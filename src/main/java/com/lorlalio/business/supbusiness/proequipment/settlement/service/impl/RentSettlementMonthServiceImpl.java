/*
 * Provides the monthly settlement records' data service by binding RentSettlementMonthMapper and
 * RentSettlementMonthEntity into BaseServiceImpl; it adds no members, so all behaviour under the
 * rentSettlementMonthService bean name is inherited from that base class.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementMonthEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.RentSettlementMonthMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.IRentSettlementMonthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementMonthService")
public class RentSettlementMonthServiceImpl extends BaseServiceImpl<RentSettlementMonthMapper, RentSettlementMonthEntity> implements IRentSettlementMonthService {

}
