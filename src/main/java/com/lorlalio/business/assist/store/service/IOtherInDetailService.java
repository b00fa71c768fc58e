/*
 * Service contract for OtherInDetailEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.OtherInDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherInDetailService extends IBaseService<OtherInDetailEntity> {



}
