/*
 * Service contract for AllotInDetailEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.AllotInDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAllotInDetailService extends IBaseService<AllotInDetailEntity> {



}
