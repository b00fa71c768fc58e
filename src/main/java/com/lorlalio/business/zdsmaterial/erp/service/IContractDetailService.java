/*
 * Binds IBaseService to ContractDetailEntity and adds no methods of its own.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractDetailService extends IBaseService<ContractDetailEntity> {
}
