/*
 * Service for ProductionDetailCostEntity with only the IBaseService methods. The budget reports
 * call its list, filtered by detailId.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProductionDetailCostService extends IBaseService<ProductionDetailCostEntity> {
}
