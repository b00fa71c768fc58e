/*
 * Service for ContractConfessDetailEntity; it declares no method beyond IBaseService's generic
 * ones.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ContractConfessDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractConfessDetailService extends IBaseService<ContractConfessDetailEntity> {
}
