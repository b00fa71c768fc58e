/*
 * Declares the performance pool service, which has only the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.jlincome.performance.service;

import com.lorlalio.business.jlincome.performance.bean.PoolEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPoolService extends IBaseService<PoolEntity> {
}
