/*
 * Spring service for cost adjustment records, persisted through BaseServiceImpl with
 * CostAdjustMapper. Its one method of its own passes a contract register entity to the register
 * service's pool push and returns that result.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.CostAdjustEntity;
import com.lorlalio.business.steelstructure.income.mapper.CostAdjustMapper;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.ICostAdjustService;
import com.lorlalio.business.steelstructure.income.vo.ContractRegisterVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 造价调整. Its bill-state hook writes the adjusted totals onto the contract and hands the contract
 * on to the contract pool.
 */
@Service("costAdjustService")
public class CostAdjustServiceImpl extends BaseServiceImpl<CostAdjustMapper, CostAdjustEntity> implements ICostAdjustService {

    @Autowired
    private IContractRegisterService registerService;

    /**
     * The result comes straight from registerService.pushContract with no extra handling, and any
     * exception it raises reaches the caller.
     */
    @Override
    public Boolean updateContractPool(ContractRegisterEntity contractRegisterEntity) {
        // pushContract takes a ContractRegisterVO, so the entity is mapped to that type first. The
        // flag is always passed as false.
        return registerService.pushContract(BeanMapper.map(contractRegisterEntity, ContractRegisterVO.class), false);
    }
}
