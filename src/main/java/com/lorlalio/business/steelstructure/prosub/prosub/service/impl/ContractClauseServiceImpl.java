/*
 * Spring service for ContractClauseEntity rows. Generic operations come from BaseServiceImpl bound
 * to ContractClauseMapper, and deleteByIds goes straight to the mapper's own method.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ContractClauseEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ContractClauseMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractClauseService")
public class ContractClauseServiceImpl extends BaseServiceImpl<ContractClauseMapper, ContractClauseEntity> implements IContractClauseService {

    @Autowired
    private ContractClauseMapper contractClauseMapper;

    /**
     * Removes every row whose id is in the list in a single mapper call. The outcome for an empty
     * or null list is left to the mapper.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        contractClauseMapper.deleteByIds(ids);
    }
}
