package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ClaimEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 签证索赔: the visas, negotiations and claims of registered income contracts.
 */
public interface IClaimService extends IBaseService<ClaimEntity> {

    /**
     * Hands the claim's contract, with the totals the hook has just written, on to the contract
     * pool; flag: the claim was approved (false: un-approved). True when the pool took it.
     */
    boolean updateContract(ClaimEntity claim, Boolean flag);
}
