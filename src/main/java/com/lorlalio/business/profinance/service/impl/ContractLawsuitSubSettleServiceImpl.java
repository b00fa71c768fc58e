/*
 * Service for the sub-settlement rows that belong to a lawsuit settlement bill. Its one custom
 * operation removes every sub row of a given bill through a single mapper call, and the lawsuit
 * service calls it when an existing bill is edited.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.ContractLawsuitSubSettleEntity;
import com.lorlalio.business.profinance.mapper.ContractLawsuitSubSettleMapper;
import com.lorlalio.business.profinance.service.IContractLawsuitSubSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractLawsuitSubSettleService")
public class ContractLawsuitSubSettleServiceImpl extends BaseServiceImpl<ContractLawsuitSubSettleMapper, ContractLawsuitSubSettleEntity> implements IContractLawsuitSubSettleService {

    @Autowired
    private ContractLawsuitSubSettleMapper contractLawsuitSubSettleMapper;

    @Override
    public void deleteByLawsuitId(Long id) {
        contractLawsuitSubSettleMapper.deleteByLawsuitId(id);
    }

}
