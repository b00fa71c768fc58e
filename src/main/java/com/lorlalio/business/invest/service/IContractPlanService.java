/*
 * Service type for ContractPlanEntity; the controller's save, read, delete and query calls all
 * come from IBaseService.
 */
package com.lorlalio.business.invest.service;

import com.lorlalio.business.invest.bean.ContractPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractPlanService extends IBaseService<ContractPlanEntity> {
}
