/*
 * Gives settlement detail entities the generic persistence and paging behaviour of BaseServiceImpl
 * over SettlementDetailMapper, with nothing added.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.service.impl;

import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.settlement.mapper.SettlementDetailMapper;
import com.lorlalio.business.supbusiness.promaterial.settlement.service.ISettlementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * This bean name differs from the settlementDetail workflow handler, so both beans can live in one
 * context.
 */
@Service("settlementDetailService")
public class SettlementDetailServiceImpl extends BaseServiceImpl<SettlementDetailMapper, SettlementDetailEntity> implements ISettlementDetailService {
}
