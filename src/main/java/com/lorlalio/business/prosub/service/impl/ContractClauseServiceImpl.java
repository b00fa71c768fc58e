/*
 * Deletes contract clauses by id on top of the base service's CRUD, handing the id list straight
 * to the mapper.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ContractClauseEntity;
import com.lorlalio.business.prosub.mapper.ContractClauseMapper;
import com.lorlalio.business.prosub.service.IContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同条款
 */
@Service("contractClauseService")
public class ContractClauseServiceImpl extends BaseServiceImpl<ContractClauseMapper, ContractClauseEntity> implements IContractClauseService {

    @Autowired
    private ContractClauseMapper contractClauseMapper;

    /**
     * Nothing is checked here. What an empty or null list does is left to the mapper's
     * deleteByIds.
     */
    @Override
    public void deleteByIds(List<Long> clauseIds) {
        contractClauseMapper.deleteByIds(clauseIds);
    }
}
