/*
 * Service contract for G9ProjectYjEntity, adding nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.G9ProjectYjEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IG9ProjectYjService extends IBaseService<G9ProjectYjEntity> {

}
