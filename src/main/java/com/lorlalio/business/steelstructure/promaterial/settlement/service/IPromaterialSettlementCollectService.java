/*
 * Declares the settlement-collect service type, which adds nothing to the generic IBaseService
 * operations on its entity.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.service;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementCollectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialSettlementCollectService extends IBaseService<PromaterialSettlementCollectEntity> {

}
