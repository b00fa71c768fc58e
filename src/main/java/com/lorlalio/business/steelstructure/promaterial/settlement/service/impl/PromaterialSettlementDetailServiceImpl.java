/*
 * Provides the persistence service for settlement detail rows, inheriting its operations from
 * BaseServiceImpl bound to PromaterialSettlementDetailMapper.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.service.impl;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.mapper.PromaterialSettlementDetailMapper;
import com.lorlalio.business.steelstructure.promaterial.settlement.service.IPromaterialSettlementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The class body is empty, so every IPromaterialSettlementDetailService operation comes from the
 * inherited base implementation.
 */
@Service("promaterialSettlementDetailService")
public class PromaterialSettlementDetailServiceImpl extends BaseServiceImpl<PromaterialSettlementDetailMapper, PromaterialSettlementDetailEntity> implements IPromaterialSettlementDetailService {

}
