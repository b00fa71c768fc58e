/*
 * Spring service for contract payment records. Generic persistence comes from BaseServiceImpl
 * typed to ContractPaymentMapper and ContractPaymentEntity, and bulk delete by id list is
 * forwarded unchanged to the injected mapper.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractPaymentEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ContractPaymentMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractPaymentService;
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
        // The whole id list goes to the mapper in a single call.
        contractPaymentMapper.deleteByIds(ids);
    }
}
