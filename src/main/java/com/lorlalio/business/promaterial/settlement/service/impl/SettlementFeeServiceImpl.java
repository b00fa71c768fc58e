package com.lorlalio.business.promaterial.settlement.service.impl;

import com.lorlalio.business.promaterial.settlement.bean.SettlementFeeEntity;
import com.lorlalio.business.promaterial.settlement.mapper.SettlementFeeMapper;
import com.lorlalio.business.promaterial.settlement.service.ISettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All create, read, update and delete behaviour comes from BaseServiceImpl, bound to
 * SettlementFeeMapper and SettlementFeeEntity.
 */
@Service("settlementFeeService")
public class SettlementFeeServiceImpl extends BaseServiceImpl<SettlementFeeMapper, SettlementFeeEntity> implements ISettlementFeeService {

}
