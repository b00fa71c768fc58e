package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProductionDetailOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IProductionDetailOtherService
 * @Description: 产值其他预结算清单列表接口
 */
public interface IProductionDetailOtherService extends IBaseService<ProductionDetailOtherEntity> {
}
