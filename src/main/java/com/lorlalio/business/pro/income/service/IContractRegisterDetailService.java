/*
 * Service contract for ContractRegisterDetailEntity that adds no methods to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractRegisterDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractRegisterDetailService extends IBaseService<ContractRegisterDetailEntity> {

}
