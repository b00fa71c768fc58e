package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProductionDetailCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IProductionDetailCostService
 * @Description: 产值成本预结算清单列表接口
 */
public interface IProductionDetailCostService extends IBaseService<ProductionDetailCostEntity> {
}
