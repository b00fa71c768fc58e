/*
 * Spring service for ContractPaymentEntity rows. Generic operations come from BaseServiceImpl
 * bound to ContractPaymentMapper, and deleteByIds goes straight to the mapper's own method.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ContractPaymentEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ContractPaymentMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractPaymentService")
public class ContractPaymentServiceImpl extends BaseServiceImpl<ContractPaymentMapper, ContractPaymentEntity> implements IContractPaymentService {

    @Autowired
    private ContractPaymentMapper contractPaymentMapper;

    /**
     * Removes every row whose id is in the list in a single mapper call. The outcome for an empty
     * or null list is left to the mapper.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        contractPaymentMapper.deleteByIds(ids);
    }
}
