/*
 * Service for ContractOtherCostEntity built on BaseServiceImpl with ContractOtherCostMapper;
 * besides the inherited operations it deletes cost rows in bulk by passing an id list to the
 * mapper.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ContractOtherCostEntity;
import com.lorlalio.business.proother.contract.mapper.ContractOtherCostMapper;
import com.lorlalio.business.proother.contract.service.IContractOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractOtherCostService")
public class ContractOtherCostServiceImpl extends BaseServiceImpl<ContractOtherCostMapper, ContractOtherCostEntity> implements IContractOtherCostService {

    @Autowired
    private ContractOtherCostMapper contractOtherCostMapper;

    @Override
    public void deleteByIds(List<Long> ids) {
        // The id list is passed on without any check here.
        contractOtherCostMapper.deleteByIds(ids);
    }
}
