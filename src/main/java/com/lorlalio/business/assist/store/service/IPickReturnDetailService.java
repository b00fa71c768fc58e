/*
 * Service contract for PickReturnDetailEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.PickReturnDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPickReturnDetailService extends IBaseService<PickReturnDetailEntity> {



}
