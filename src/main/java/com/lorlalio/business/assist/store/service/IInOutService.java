/*
 * Service contract for InOutEntity that relies only on the generic IBaseService operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.InOutEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInOutService extends IBaseService<InOutEntity> {



}
