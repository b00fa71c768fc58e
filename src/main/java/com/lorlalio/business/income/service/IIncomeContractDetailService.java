/*
 * Declares the contract line-item service over IncomeContractDetailEntity, adding one void
 * deletion method keyed by contract id.
 */
package com.lorlalio.business.income.service;

import com.lorlalio.business.income.bean.IncomeContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 产值合同分项明细子表服务接口类。
 *
 */
public interface IIncomeContractDetailService extends IBaseService<IncomeContractDetailEntity> {

    public void deleteByContractId(Long contractId);

}
