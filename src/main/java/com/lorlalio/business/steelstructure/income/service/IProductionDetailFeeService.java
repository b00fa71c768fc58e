/*
 * Service for ProductionDetailFeeEntity with only the IBaseService methods. The budget reports
 * list its rows by detailId.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProductionDetailFeeService extends IBaseService<ProductionDetailFeeEntity> {
}
