/*
 * Service contract for ChangeProductEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.pro.change.service;

import com.lorlalio.business.pro.change.bean.ChangeProductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeProductService extends IBaseService<ChangeProductEntity> {


}
