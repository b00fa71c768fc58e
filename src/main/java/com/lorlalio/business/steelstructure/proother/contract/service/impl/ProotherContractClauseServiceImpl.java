/*
 * Service for contract clause rows. It inherits generic persistence from BaseServiceImpl and adds
 * a batch delete that passes the id list straight to the mapper.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ContractClauseEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherContractClauseMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("prootherContractClauseService")
public class ProotherContractClauseServiceImpl extends BaseServiceImpl<ProotherContractClauseMapper, ContractClauseEntity> implements IProotherContractClauseService {
    /**
     * Mapper injected directly so deleteByIds can call it; no other shown code uses it.
     */
    @Autowired
   private ProotherContractClauseMapper prootherContractClauseMapper;

    /**
     * One mapper call with the whole list; empty or null input is left to the mapper.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        this.prootherContractClauseMapper.deleteByIds(ids);
    }
}
