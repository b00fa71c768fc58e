package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.vo.ContractRegisterVO;
import com.lorlalio.foundation.support.vo.CustomerIncomeInfoVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同登记: the registered income contracts of the steel structure business.
 */
public interface IContractRegisterService extends IBaseService<ContractRegisterEntity> {

    /**
     * Puts the contract into the contract pool; flag: the contract is already there and only its
     * state changes.
     */
    boolean pushContract(ContractRegisterVO contractVO, Boolean flag);

    boolean delContractFromPool(Long contractId);

    CustomerIncomeInfoVO queryCustomerInfo(Long customerId);
}
