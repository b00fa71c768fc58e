/*
 * Registers the contract suspension service as the Spring bean contractSuspendService, with
 * persistence inherited from BaseServiceImpl over ContractSuspendMapper and ContractSuspendEntity.
 * The five interface methods declared here all throw UnsupportedOperationException carrying their
 * own name instead of returning a value.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ContractSuspendEntity;
import com.lorlalio.business.pro.income.mapper.ContractSuspendMapper;
import com.lorlalio.business.pro.income.service.IContractSuspendService;
import com.lorlalio.business.pro.income.vo.ContractSuspendVO;
import com.lorlalio.business.pro.income.vo.RegisterSuspendHistoryVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 合同中止. Its hook reads the bills through the persistence of BaseServiceImpl; the bill's own
 * jobs (no controller of it in the first commit) have no caller in this program.
 */
@Service("contractSuspendService")
public class ContractSuspendServiceImpl extends BaseServiceImpl<ContractSuspendMapper, ContractSuspendEntity> implements IContractSuspendService {

    @Override
    public ContractSuspendVO saveOrUpdate(ContractSuspendVO vo) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public ContractSuspendVO queryLastSuspend(Long contractId) {
        throw new UnsupportedOperationException("queryLastSuspend");
    }

    @Override
    public RegisterSuspendHistoryVO querySuspendRecord(Long suspendId) {
        throw new UnsupportedOperationException("querySuspendRecord");
    }

    /**
     * No list comes back, not even an empty one, so a caller that loops over the result must
     * handle the exception instead.
     */
    @Override
    public List<ContractSuspendEntity> querySuspendByContractId(Long contractId) {
        throw new UnsupportedOperationException("querySuspendByContractId");
    }

    /**
     * Both contractId and excludeId are ignored, because the exception is thrown before either is
     * read.
     */
    @Override
    public Boolean validateContract(Long contractId, Long excludeId) {
        throw new UnsupportedOperationException("validateContract");
    }
}
