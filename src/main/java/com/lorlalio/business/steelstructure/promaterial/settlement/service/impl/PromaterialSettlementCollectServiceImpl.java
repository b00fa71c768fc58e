/*
 * Provides the persistence service for settlement collect records, inheriting its operations from
 * BaseServiceImpl bound to PromaterialSettlementCollectMapper.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.service.impl;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementCollectEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.mapper.PromaterialSettlementCollectMapper;
import com.lorlalio.business.steelstructure.promaterial.settlement.service.IPromaterialSettlementCollectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The class body is empty, so every operation exposed through IPromaterialSettlementCollectService
 * comes from the inherited base implementation.
 */
@Service("promaterialSettlementCollectService")
public class PromaterialSettlementCollectServiceImpl extends BaseServiceImpl<PromaterialSettlementCollectMapper, PromaterialSettlementCollectEntity> implements IPromaterialSettlementCollectService {

}
