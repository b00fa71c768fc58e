/*
 * Assembles an unsaved production detail from a budget's detail rows, with IBudgetDetailService as
 * its only source. Persistence of production details themselves is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProductionDetailEntity;
import com.lorlalio.business.pro.income.mapper.ProductionDetailMapper;
import com.lorlalio.business.pro.income.service.IBudgetDetailService;
import com.lorlalio.business.pro.income.service.IProductionDetailService;
import com.lorlalio.business.pro.income.vo.ProductionDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产值预结算清单
 */
@Service("productionDetailService")
public class ProductionDetailServiceImpl extends BaseServiceImpl<ProductionDetailMapper, ProductionDetailEntity> implements IProductionDetailService {

    @Autowired
    private IBudgetDetailService budgetDetailService;

    /**
     * A new production detail of the budget given: the budget's detail rows.
     */
    @Override
    public ProductionDetailVO queryBudgetDetail(Long budgetId) {
        // The VO is built fresh and not persisted. Only budgetId and the detail list are filled,
        // so every other field keeps its default.
        ProductionDetailVO vo = new ProductionDetailVO();
        vo.setBudgetId(budgetId);
        vo.setDetailList(budgetDetailService.queryDetailList(budgetId));
        return vo;
    }
}
