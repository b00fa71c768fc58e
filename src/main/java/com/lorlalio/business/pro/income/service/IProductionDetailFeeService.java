package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IProductionDetailFeeService
 * @Description: 产值费用预结算清单列表接口
 */
public interface IProductionDetailFeeService extends IBaseService<ProductionDetailFeeEntity> {
}
