package com.lorlalio.business.promaterial.settlement.service.impl;

import com.lorlalio.business.promaterial.settlement.bean.SettlementCollectEntity;
import com.lorlalio.business.promaterial.settlement.mapper.SettlementCollectMapper;
import com.lorlalio.business.promaterial.settlement.service.ISettlementCollectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All create, read, update and delete behaviour comes from BaseServiceImpl, bound to
 * SettlementCollectMapper and SettlementCollectEntity.
 */
@Service("settlementCollectService")
public class SettlementCollectServiceImpl extends BaseServiceImpl<SettlementCollectMapper, SettlementCollectEntity> implements ISettlementCollectService {

}
