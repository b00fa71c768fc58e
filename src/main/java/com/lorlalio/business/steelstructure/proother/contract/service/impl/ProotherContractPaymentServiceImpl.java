/*
 * Service for contract payment rows. It inherits generic persistence from BaseServiceImpl and adds
 * a batch delete that hands the id list straight to the mapper.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ContractPaymentEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherContractPaymentMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("prootherContractPaymentService")
public class ProotherContractPaymentServiceImpl extends BaseServiceImpl<ProotherContractPaymentMapper, ContractPaymentEntity> implements IProotherContractPaymentService {
    /**
     * Mapper injected directly so deleteByIds can call it; no other shown code uses it.
     */
    @Autowired
   private ProotherContractPaymentMapper prootherContractPaymentMapper;

    /**
     * One mapper call with the whole list; empty or null input is left to the mapper.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        this.prootherContractPaymentMapper.deleteByIds(ids);
    }
}
