package com.lorlalio.business.zdsmaterial.out.service;

import com.lorlalio.business.zdsmaterial.out.bean.OutStoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Out-store bill service.
 */
public interface IOutStoreService extends IBaseService<OutStoreEntity> {
}
