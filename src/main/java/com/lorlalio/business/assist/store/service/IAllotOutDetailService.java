/*
 * Service contract for AllotOutDetailEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.AllotOutDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAllotOutDetailService extends IBaseService<AllotOutDetailEntity> {



}
