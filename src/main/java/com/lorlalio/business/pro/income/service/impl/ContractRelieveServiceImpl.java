package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ContractRelieveEntity;
import com.lorlalio.business.pro.income.mapper.ContractRelieveMapper;
import com.lorlalio.business.pro.income.service.IContractRelieveService;
import com.lorlalio.business.pro.income.vo.ContractRelieveVO;
import com.lorlalio.business.pro.income.vo.RegisterRelieveHistoryVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 合同解除. Its bill-state hook reads the release through the persistence of BaseServiceImpl; the
 * release's own bill jobs (its controller stands nowhere) have no caller in this program.
 */
@Service("contractRelieveService")
public class ContractRelieveServiceImpl extends BaseServiceImpl<ContractRelieveMapper, ContractRelieveEntity> implements IContractRelieveService {

    @Override
    public ContractRelieveVO saveOrUpdate(ContractRelieveVO vo) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public ContractRelieveVO addRelieveByConId(Long contractId) {
        throw new UnsupportedOperationException("addRelieveByConId");
    }

    @Override
    public RegisterRelieveHistoryVO queryRelieveRecord(Long supplementId) {
        throw new UnsupportedOperationException("queryRelieveRecord");
    }
}
