package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProductionDetailMeasureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IProductionDetailMeasureService
 * @Description: 产值措施预结算清单列表接口
 */
public interface IProductionDetailMeasureService extends IBaseService<ProductionDetailMeasureEntity> {
}
