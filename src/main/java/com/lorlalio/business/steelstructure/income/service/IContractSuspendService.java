package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ContractSuspendEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同中止: the suspensions of registered income contracts.
 */
public interface IContractSuspendService extends IBaseService<ContractSuspendEntity> {
}
