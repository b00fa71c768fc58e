/*
 * Service contract for SchemePlanEntity; every operation is inherited from the generic
 * IBaseService.
 */
package com.lorlalio.business.scheme.service;

import com.lorlalio.business.scheme.bean.SchemePlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISchemePlanService extends IBaseService<SchemePlanEntity> {

}
