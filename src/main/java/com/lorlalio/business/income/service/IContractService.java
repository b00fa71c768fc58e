/*
 * Service type for ContractEntity that adds nothing to the inherited operations.
 */
package com.lorlalio.business.income.service;

import com.lorlalio.business.income.bean.ContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractService extends IBaseService<ContractEntity> {
}
