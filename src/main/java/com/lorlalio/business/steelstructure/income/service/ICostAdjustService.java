package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.CostAdjustEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 造价调整: the cost adjustments of registered income contracts.
 */
public interface ICostAdjustService extends IBaseService<CostAdjustEntity> {

    /**
     * The contract, with its adjusted totals, into the contract pool; true when the pool took it.
     */
    Boolean updateContractPool(ContractRegisterEntity contractRegisterEntity);
}
