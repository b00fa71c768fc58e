/*
 * Service contract for StoreCheckDetailEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.StoreCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStoreCheckDetailService extends IBaseService<StoreCheckDetailEntity> {



}
