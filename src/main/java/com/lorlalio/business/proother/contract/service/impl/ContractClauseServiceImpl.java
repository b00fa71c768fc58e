/*
 * Service for ContractClauseEntity built on BaseServiceImpl with ContractClauseMapper; besides the
 * inherited operations it deletes clauses in bulk by passing an id list to the mapper.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ContractClauseEntity;
import com.lorlalio.business.proother.contract.mapper.ContractClauseMapper;
import com.lorlalio.business.proother.contract.service.IContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractClauseService")
public class ContractClauseServiceImpl extends BaseServiceImpl<ContractClauseMapper, ContractClauseEntity> implements IContractClauseService {

    @Autowired
    private ContractClauseMapper contractClauseMapper;

    @Override
    public void deleteByIds(List<Long> ids) {
        // The id list is passed on without any check here.
        contractClauseMapper.deleteByIds(ids);
    }

}
