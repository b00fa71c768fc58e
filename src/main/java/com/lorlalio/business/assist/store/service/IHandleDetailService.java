/*
 * Service contract for HandleDetailEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.HandleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHandleDetailService extends IBaseService<HandleDetailEntity> {



}
