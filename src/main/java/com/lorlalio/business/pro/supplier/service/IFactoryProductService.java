/*
 * Service contract for FactoryProductEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.pro.supplier.service;

import com.lorlalio.business.pro.supplier.bean.FactoryProductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFactoryProductService extends IBaseService<FactoryProductEntity> {

}
