/*
 * Gives the settlement fee records their data service: it binds RentSettlementFeeMapper and
 * RentSettlementFeeEntity into BaseServiceImpl and declares nothing of its own, so every read and
 * write comes from that base class, under the bean name rentSettlementFeeService.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementFeeEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.RentSettlementFeeMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.IRentSettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementFeeService")
public class RentSettlementFeeServiceImpl extends BaseServiceImpl<RentSettlementFeeMapper, RentSettlementFeeEntity> implements IRentSettlementFeeService {

}
