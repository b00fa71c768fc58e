/*
 * Adds processCost to the inherited IBaseService operations; it takes the whole InstoreEntity.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInstoreService extends IBaseService<InstoreEntity> {

    void processCost(InstoreEntity instoreEntity);
}
