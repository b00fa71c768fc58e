/*
 * Service contract for SchemePlanHistoryEntity records; every operation is inherited from
 * IBaseService and none is added.
 */
package com.lorlalio.business.scheme.service;

import com.lorlalio.business.scheme.bean.SchemePlanHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISchemePlanHistoryService extends IBaseService<SchemePlanHistoryEntity> {

}
