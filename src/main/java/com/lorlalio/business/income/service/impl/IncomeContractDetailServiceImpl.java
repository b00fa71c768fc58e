/*
 * Spring service for income contract detail rows that inherits the base operations and adds one
 * call deleting every detail of a contract.
 */
package com.lorlalio.business.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.income.bean.IncomeContractDetailEntity;
import com.lorlalio.business.income.mapper.IncomeContractDetailMapper;
import com.lorlalio.business.income.service.IIncomeContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("incomeContractDetailService")
public class IncomeContractDetailServiceImpl extends BaseServiceImpl<IncomeContractDetailMapper, IncomeContractDetailEntity> implements IIncomeContractDetailService {

    @Override
    public void deleteByContractId(Long contractId) {
        QueryWrapper<IncomeContractDetailEntity> deleteWrapper = new QueryWrapper<>();
        // contract_id is the only condition, so one delete statement removes all of that
        // contract's detail rows, and the scope depends on the id alone.
        deleteWrapper.eq("contract_id", contractId);
        baseMapper.delete(deleteWrapper);
    }
}
