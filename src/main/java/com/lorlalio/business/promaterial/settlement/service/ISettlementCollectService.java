package com.lorlalio.business.promaterial.settlement.service;

import com.lorlalio.business.promaterial.settlement.bean.SettlementCollectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The checks and reconciliations a settlement collects.
 */
public interface ISettlementCollectService extends IBaseService<SettlementCollectEntity> {

}
