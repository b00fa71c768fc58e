/*
 * Service for ContractConfessEntity, with only the generic operations of IBaseService.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ContractConfessEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractConfessService extends IBaseService<ContractConfessEntity> {
}
