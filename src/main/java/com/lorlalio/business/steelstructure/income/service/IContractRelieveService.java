package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同解除: the releases of registered income contracts.
 */
public interface IContractRelieveService extends IBaseService<ContractRelieveEntity> {
}
