/*
 * Declares the service contract for CheckWeighEntity, with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.wzxt.service;

import com.lorlalio.business.wzxt.bean.CheckWeighEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICheckWeighService extends IBaseService<CheckWeighEntity> {
}
