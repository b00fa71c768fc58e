/*
 * Declares the contract-clause service over IncomeContractClauseEntity, adding one void method
 * that takes a contract id.
 */
package com.lorlalio.business.income.service;

import com.lorlalio.business.income.bean.IncomeContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 产值合同条款子表服务接口类。
 *
 */
public interface IIncomeContractClauseService extends IBaseService<IncomeContractClauseEntity> {

    void deleteByContractId(Long contractId);
}
