/*
 * Adds processCost, which takes the whole OutStoreEntity, to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.OutStoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutStoreService extends IBaseService<OutStoreEntity> {

    void processCost(OutStoreEntity outStoreEntity);
}
