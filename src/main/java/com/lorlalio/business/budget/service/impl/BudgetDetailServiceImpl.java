/*
 * Serves budget-detail reference lookups. The caller's QueryParam becomes a query wrapper sorted
 * by tree_index, and the mapper's queryBudgetRefData runs it against the given page. Other
 * persistence comes from BaseServiceImpl.
 */
package com.lorlalio.business.budget.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.bean.BudgetDetailEntity;
import com.lorlalio.business.budget.mapper.BudgetDetailMapper;
import com.lorlalio.business.budget.service.IBudgetDetailService;
import com.lorlalio.business.budget.vo.BudgetDetailVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("budgetDetailService")
public class BudgetDetailServiceImpl extends BaseServiceImpl<BudgetDetailMapper, BudgetDetailEntity> implements IBudgetDetailService {

    @Override
    public List<BudgetDetailVO> queryBudgetRefData(Page<BudgetDetailVO> page, QueryParam param) {
        QueryWrapper<BudgetDetailVO> wrapper = changeToQueryWrapper(param);
        // The ascending tree_index sort is added after the caller's conditions, so reference rows
        // come back in that order within each page.
        wrapper.orderByAsc("tree_index");
        return baseMapper.queryBudgetRefData(page, wrapper);
    }
}
