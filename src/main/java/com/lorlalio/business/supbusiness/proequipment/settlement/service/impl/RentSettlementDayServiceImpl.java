/*
 * Exposes the inherited mapper-backed create, read, update and delete operations for daily rent
 * settlement rows through IRentSettlementDayService, adding nothing of its own.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementDayEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.RentSettlementDayMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.IRentSettlementDayService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All behaviour comes from BaseServiceImpl, bound to the daily rent mapper and entity.
 */
@Service("rentSettlementDayService")
public class RentSettlementDayServiceImpl extends BaseServiceImpl<RentSettlementDayMapper, RentSettlementDayEntity> implements IRentSettlementDayService {
}
