/*
 * Gives settlement collect entities the generic persistence and paging behaviour of
 * BaseServiceImpl over SettlementCollectMapper, with nothing added.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.service.impl;

import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementCollectEntity;
import com.lorlalio.business.supbusiness.promaterial.settlement.mapper.SettlementCollectMapper;
import com.lorlalio.business.supbusiness.promaterial.settlement.service.ISettlementCollectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * This bean name differs from the settlementCollect workflow handler, so both beans can live in
 * one context.
 */
@Service("settlementCollectService")
public class SettlementCollectServiceImpl extends BaseServiceImpl<SettlementCollectMapper, SettlementCollectEntity> implements ISettlementCollectService {
}
