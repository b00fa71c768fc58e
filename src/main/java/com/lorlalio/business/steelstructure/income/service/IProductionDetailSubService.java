/*
 * Service for ProductionDetailSubEntity with only the IBaseService methods. The budget reports
 * list its rows by detailId.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProductionDetailSubService extends IBaseService<ProductionDetailSubEntity> {
}
