/*
 * Service for contract payment entities that keeps the inherited BaseServiceImpl data access and
 * adds a bulk delete by a list of ids, which it passes straight to the mapper.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ContractPaymentEntity;
import com.lorlalio.business.prosub.mapper.ContractPaymentMapper;
import com.lorlalio.business.prosub.service.IContractPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractPaymentService")
public class ContractPaymentServiceImpl extends BaseServiceImpl<ContractPaymentMapper, ContractPaymentEntity> implements IContractPaymentService {

    @Autowired
private ContractPaymentMapper contractPaymentMapper;

    /**
     * The id list reaches the mapper as given, with no null or empty check here.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        contractPaymentMapper.deleteByIds(ids);
    }
}
