/*
 * Service contract for SchemePlanDetailChangeEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.scheme.service;

import com.lorlalio.business.scheme.bean.SchemePlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISchemePlanDetailChangeService extends IBaseService<SchemePlanDetailChangeEntity> {

}
