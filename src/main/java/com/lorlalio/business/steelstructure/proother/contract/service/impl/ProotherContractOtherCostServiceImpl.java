/*
 * Service for contract other-cost rows. It inherits generic persistence from BaseServiceImpl and
 * adds a batch delete that hands the id list straight to the mapper.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ContractOtherCostEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherContractOtherCostMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("prootherContractOtherCostService")
public class ProotherContractOtherCostServiceImpl extends BaseServiceImpl<ProotherContractOtherCostMapper, ContractOtherCostEntity> implements IProotherContractOtherCostService {
    /**
     * Mapper injected directly so deleteByIds can call it; no other shown code uses it.
     */
    @Autowired
   private ProotherContractOtherCostMapper prootherContractOtherCostMapper;

    /**
     * One mapper call with the whole list; empty or null input is left to the mapper.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        this.prootherContractOtherCostMapper.deleteByIds(ids);
    }
}
