/*
 * Removes every clause row tied to one contract; all other clause handling comes from
 * BaseServiceImpl, and the class is registered as the Spring bean
 * promaterialContractClauseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractClauseEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractClauseMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("promaterialContractClauseService")
public class PromaterialPromaterialContractClauseServiceImpl extends BaseServiceImpl<PromaterialContractClauseMapper, PromaterialContractClauseEntity> implements IPromaterialContractClauseService {

    @Autowired
    private PromaterialContractClauseMapper promaterialContractClauseMapper;

    @Override
    public void deleteByContractId(Long id) {
        QueryWrapper<PromaterialContractClauseEntity> deleteWrapper = new QueryWrapper<>();
        // The condition uses the raw column name contract_id, not an entity property; a null id is
        // bound as contract_id = null, which SQL never treats as true, so nothing matches.
        deleteWrapper.eq("contract_id",id);
        promaterialContractClauseMapper.delete(deleteWrapper);
    }
}
