/*
 * Spring service for ContractOtherCostEntity rows. Generic operations come from BaseServiceImpl
 * bound to ContractOtherCostMapper, and deleteByIds goes straight to the mapper's own method.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ContractOtherCostEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ContractOtherCostMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractOtherCostService")
public class ContractOtherCostServiceImpl extends BaseServiceImpl<ContractOtherCostMapper, ContractOtherCostEntity> implements IContractOtherCostService {

    @Autowired
    private ContractOtherCostMapper contractOtherCostMapper;

    /**
     * Removes every row whose id is in the list in a single mapper call. The outcome for an empty
     * or null list is left to the mapper.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        contractOtherCostMapper.deleteByIds(ids);
    }
}
