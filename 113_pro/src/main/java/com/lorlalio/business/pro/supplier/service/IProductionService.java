/*
 * Service contract for ProductionEntity, made up only of the inherited IBaseService operations.
 */
package com.lorlalio.business.pro.supplier.service;

import com.lorlalio.business.pro.supplier.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProductionService extends IBaseService<ProductionEntity> {

}
