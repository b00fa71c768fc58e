/*
 * Spring service for contract clause records. Generic persistence comes from BaseServiceImpl typed
 * to ContractClauseMapper and ContractClauseEntity, and the one added operation, bulk delete by a
 * list of ids, is passed straight to the injected mapper.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractClauseEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ContractClauseMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractClauseService;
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
        // The whole id list goes to the mapper in one call, with no filtering or checks here.
        contractClauseMapper.deleteByIds(ids);
    }
}
