/*
 * Exposes the operations inherited from BaseServiceImpl for RentSettlementMonthEntity, backed by
 * RentSettlementMonthMapper. The class declares no members, and its bean name is
 * "rentSettlementMonthService".
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementMonthEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentSettlementMonthMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettlementMonthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementMonthService")
public class RentSettlementMonthServiceImpl extends BaseServiceImpl<RentSettlementMonthMapper, RentSettlementMonthEntity> implements IRentSettlementMonthService {

}
