/*
 * Reads settle salary rows through the inherited mapper: a list by settle type, contract and
 * settle date, and a paged keyword search. Arguments reach the mapper unchanged.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleSalaryEntity;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleSalaryMapper;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleSalaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The salaries of settlements, and the salary bills a settlement may take in.
 */
@Service("settleSalaryService")
public class SettleSalaryServiceImpl extends BaseServiceImpl<SettleSalaryMapper, SettleSalaryEntity> implements ISettleSalaryService {

    @Override
    public List<SettleSalaryEntity> querySalaryList(Integer settleType, Long contractId, Date settleDate) {
        // SettleServiceImpl.querySubTableList calls this only for non-node settles, and only when
        // the salary system parameter reads "0".
        return baseMapper.querySalaryList(settleType, contractId, settleDate);
    }

    @Override
    public IPage<SettleSalaryEntity> selectPageSalary(Page<SettleSalaryEntity> settlePage, Integer settleType, Long contractId, String keyword) {
        // The keyword goes to the mapper as given, null or blank included, so how empty text is
        // searched is decided by the mapper's selectPageSalary query.
        return baseMapper.selectPageSalary(settlePage, settleType, contractId, keyword);
    }
}
