/*
 * Service type for ContractChangePlanEntity, taking every operation from IBaseService and
 * declaring none itself.
 */
package com.lorlalio.business.invest.service;

import com.lorlalio.business.invest.bean.ContractChangePlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractChangePlanService extends IBaseService<ContractChangePlanEntity> {
}
