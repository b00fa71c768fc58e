/*
 * Service contract for StoreEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.purchase.service;

import com.lorlalio.business.purchase.bean.StoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStoreService extends IBaseService<StoreEntity> {

}
