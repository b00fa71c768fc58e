package com.lorlalio.business.productiondata.service;

import com.lorlalio.business.productiondata.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 生产数据表 服务类
 *
 */
public interface IProductionService extends IBaseService<ProductionEntity> {

}
