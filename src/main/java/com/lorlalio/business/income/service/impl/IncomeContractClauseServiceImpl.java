/*
 * Stores income contract clauses through the base service and adds one bulk operation.
 * deleteByContractId removes, in a single delete statement, every clause row whose contract_id
 * column equals the given id; a contract with no clauses deletes nothing.
 */
package com.lorlalio.business.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.income.bean.IncomeContractClauseEntity;
import com.lorlalio.business.income.mapper.IncomeContractClauseMapper;
import com.lorlalio.business.income.service.IIncomeContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("incomeContractClauseService")
public class IncomeContractClauseServiceImpl extends BaseServiceImpl<IncomeContractClauseMapper, IncomeContractClauseEntity> implements IIncomeContractClauseService {


    @Override
    public void deleteByContractId(Long id) {
        QueryWrapper<IncomeContractClauseEntity> deleteWrapper = new QueryWrapper<>();
        deleteWrapper.eq("contract_id",id);
        baseMapper.delete(deleteWrapper);
    }
}
