/*
 * Service contract for SchemePlanDetailHistoryEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.scheme.service;

import com.lorlalio.business.scheme.bean.SchemePlanDetailHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISchemePlanDetailHistoryService extends IBaseService<SchemePlanDetailHistoryEntity> {

}
