package com.lorlalio.business.promaterial.settlement.service.impl;

import com.lorlalio.business.promaterial.settlement.bean.SettlementDetailEntity;
import com.lorlalio.business.promaterial.settlement.mapper.SettlementDetailMapper;
import com.lorlalio.business.promaterial.settlement.service.ISettlementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All create, read, update and delete behaviour comes from BaseServiceImpl, bound to
 * SettlementDetailMapper and SettlementDetailEntity.
 */
@Service("settlementDetailService")
public class SettlementDetailServiceImpl extends BaseServiceImpl<SettlementDetailMapper, SettlementDetailEntity> implements ISettlementDetailService {

}
