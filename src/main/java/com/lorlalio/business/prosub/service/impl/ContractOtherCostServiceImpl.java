/*
 * Service for other-cost entities that keeps the inherited BaseServiceImpl data access and adds a
 * bulk delete by a list of ids, which it hands straight to the mapper.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ContractOtherCostEntity;
import com.lorlalio.business.prosub.mapper.ContractOtherCostMapper;
import com.lorlalio.business.prosub.service.IContractOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractOtherCostService")
public class ContractOtherCostServiceImpl extends BaseServiceImpl<ContractOtherCostMapper, ContractOtherCostEntity> implements IContractOtherCostService {

    @Autowired
    private ContractOtherCostMapper contractOtherCostMapper;

    /**
     * Passes the id list unchanged to the mapper; nothing here checks for a null or empty list.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        contractOtherCostMapper.deleteByIds(ids);
    }
}
