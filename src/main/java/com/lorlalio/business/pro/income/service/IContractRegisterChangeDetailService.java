/*
 * Service contract for ContractRegisterChangeDetailEntity that adds no methods to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractRegisterChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractRegisterChangeDetailService extends IBaseService<ContractRegisterChangeDetailEntity> {

}
