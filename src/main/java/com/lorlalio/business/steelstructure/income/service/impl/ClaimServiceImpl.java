/*
 * Pushes the contract behind a claim on to the contract pool. The contract is looked up by the
 * claim's contract id through the register service and mapped to a ContractRegisterVO.
 * pushContract is then called with flag false, so the pool receives the contract's full mapped
 * data along with its state.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ClaimEntity;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.mapper.ClaimMapper;
import com.lorlalio.business.steelstructure.income.service.IClaimService;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.vo.ContractRegisterVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 签证索赔. Its bill-state hook writes the claim totals onto the contract and pushes the contract on.
 */
@Service("claimService")
public class ClaimServiceImpl extends BaseServiceImpl<ClaimMapper, ClaimEntity> implements IClaimService {

    @Autowired
    private IContractRegisterService registerService;

    @Override
    public boolean updateContract(ClaimEntity claim, Boolean flag) {
        ContractRegisterEntity contract = registerService.selectById(claim.getContractId());
        // A missing contract returns false without any call to the pool. Otherwise the result is
        // whether the pool accepted the push, and pushContract only logs a failure.
        return contract != null && registerService.pushContract(BeanMapper.map(contract, ContractRegisterVO.class), false);
    }
}
