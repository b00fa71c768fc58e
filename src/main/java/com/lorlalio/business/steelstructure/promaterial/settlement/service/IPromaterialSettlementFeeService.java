/*
 * Declares the settlement-fee service type, which adds nothing to the generic IBaseService
 * operations on its entity.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.service;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialSettlementFeeService extends IBaseService<PromaterialSettlementFeeEntity> {

}
