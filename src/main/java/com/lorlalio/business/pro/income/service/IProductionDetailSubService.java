package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProductionDetailSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IProductionDetailSubService
 * @Description: 产值预结算清单子表接口
 */
public interface IProductionDetailSubService extends IBaseService<ProductionDetailSubEntity> {
}
