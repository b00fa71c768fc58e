package com.lorlalio.business.archives.service;

import com.lorlalio.business.archives.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 厂站档案表 服务类
 * </p>
 *
 */
public interface IProductionService extends IBaseService<ProductionEntity> {

}
