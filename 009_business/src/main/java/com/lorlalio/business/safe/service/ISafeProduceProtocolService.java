/*
 * Service contract for SafeProduceProtocolEntity; it adds no operations beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.safe.service;

import com.lorlalio.business.safe.bean.SafeProduceProtocolEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISafeProduceProtocolService extends IBaseService<SafeProduceProtocolEntity> {

}
