/*
 * Service for ProductionDetailEntity. The budget reports list its rows by productionId, and it
 * adds one read by id that returns a ProductionDetailVO.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailEntity;
import com.lorlalio.business.steelstructure.income.vo.ProductionDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProductionDetailService extends IBaseService<ProductionDetailEntity> {

    /**
     * The detail's own row, without its item lists.
     */
    ProductionDetailVO queryBudgetDetail(Long id);
}
