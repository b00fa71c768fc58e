/*
 * Gives RentSettlementFeeEntity its data-access service by extending BaseServiceImpl over
 * RentSettlementFeeMapper. The class adds no members, so every operation comes from the base
 * class.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentSettlementFeeEntity;
import com.lorlalio.business.rent.mapper.RentSettlementFeeMapper;
import com.lorlalio.business.rent.service.IRentSettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementFeeService")
public class RentSettlementFeeServiceImpl extends BaseServiceImpl<RentSettlementFeeMapper, RentSettlementFeeEntity> implements IRentSettlementFeeService {
}
