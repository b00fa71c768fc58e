/*
 * Service for ContractPaymentEntity built on BaseServiceImpl with ContractPaymentMapper; besides
 * the inherited operations it deletes payment rows in bulk by passing an id list to the mapper.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ContractPaymentEntity;
import com.lorlalio.business.proother.contract.mapper.ContractPaymentMapper;
import com.lorlalio.business.proother.contract.service.IContractPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractPaymentService")
public class ContractPaymentServiceImpl extends BaseServiceImpl<ContractPaymentMapper, ContractPaymentEntity> implements IContractPaymentService {

    @Autowired
    private ContractPaymentMapper contractPaymentMapper;

    @Override
    public void deleteByIds(List<Long> ids) {
        // The id list is passed on without any check here.
        contractPaymentMapper.deleteByIds(ids);
    }
}
