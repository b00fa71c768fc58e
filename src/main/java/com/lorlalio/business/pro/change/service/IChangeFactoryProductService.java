/*
 * Service contract for ChangeFactoryProductEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.pro.change.service;

import com.lorlalio.business.pro.change.bean.ChangeFactoryProductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeFactoryProductService extends IBaseService<ChangeFactoryProductEntity> {


}
