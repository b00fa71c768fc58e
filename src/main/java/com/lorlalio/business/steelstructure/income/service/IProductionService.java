/*
 * Adds to IBaseService for ProductionEntity a save returning the VO, detail and history reads by
 * id, a contract check that returns a String, and a pool push and delete keyed by VO and by id.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ProductionEntity;
import com.lorlalio.business.steelstructure.income.vo.ProductionHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.ProductionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 产值报量: the production bills against a budget.
 */
public interface IProductionService extends IBaseService<ProductionEntity> {

    ProductionVO saveOrUpdate(ProductionVO saveorUpdateVO);

    ProductionVO queryDetail(Long id);

    String validateContract(Long id);

    ProductionHistoryVO queryProductionHistory(Long id);

    /**
     * The budget reports in BudgetServiceImpl call only the inherited list of this service, never
     * these pool methods.
     */
    boolean pushSettleToPool(ProductionVO vo);

    boolean delSettleFromPool(Long id);
}
