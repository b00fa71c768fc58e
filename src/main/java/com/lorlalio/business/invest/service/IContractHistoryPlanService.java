/*
 * Service type for ContractHistoryPlanEntity, taking every operation from IBaseService and
 * declaring none itself.
 */
package com.lorlalio.business.invest.service;

import com.lorlalio.business.invest.bean.ContractHistoryPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractHistoryPlanService extends IBaseService<ContractHistoryPlanEntity> {
}
