/*
 * Service contract for ContractRegisterHistoryDetailEntity that adds no methods to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractRegisterHistoryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractRegisterHistoryDetailService extends IBaseService<ContractRegisterHistoryDetailEntity> {

}
