/*
 * Service contract for settlement fee entities; it takes all operations from IBaseService and
 * declares none itself.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.service;

import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettlementFeeService extends IBaseService<SettlementFeeEntity> {
}
