/*
 * Declares the service contract for PickingOutStoreEntity, with only the generic IBaseService
 * operations inherited.
 */
package com.lorlalio.business.wzxt.service;

import com.lorlalio.business.wzxt.bean.PickingOutStoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPickingOutStoreService extends IBaseService<PickingOutStoreEntity> {
}
