package com.lorlalio.business.income.service;

import com.lorlalio.business.income.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 产值填报单服务接口类。
 *
 */
public interface IProductionService extends IBaseService<ProductionEntity> {
}
