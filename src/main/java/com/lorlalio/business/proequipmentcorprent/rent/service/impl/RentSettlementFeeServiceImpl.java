/*
 * Provides the operations inherited from BaseServiceImpl for RentSettlementFeeEntity, backed by
 * RentSettlementFeeMapper. The class declares no members, and Spring registers it as
 * "rentSettlementFeeService".
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementFeeEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentSettlementFeeMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementFeeService")
public class RentSettlementFeeServiceImpl extends BaseServiceImpl<RentSettlementFeeMapper, RentSettlementFeeEntity> implements IRentSettlementFeeService {

}
