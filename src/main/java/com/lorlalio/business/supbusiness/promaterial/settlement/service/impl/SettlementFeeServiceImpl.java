/*
 * Gives settlement fee entities the generic persistence and paging behaviour of BaseServiceImpl
 * over SettlementFeeMapper, with nothing added.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.service.impl;

import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementFeeEntity;
import com.lorlalio.business.supbusiness.promaterial.settlement.mapper.SettlementFeeMapper;
import com.lorlalio.business.supbusiness.promaterial.settlement.service.ISettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * This bean name differs from the settlementFee workflow handler, so both can coexist.
 */
@Service("settlementFeeService")
public class SettlementFeeServiceImpl extends BaseServiceImpl<SettlementFeeMapper, SettlementFeeEntity> implements ISettlementFeeService {
}
