/*
 * Service contract for RestituteScrapEntity, adding nothing beyond the operations inherited from
 * the base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteScrapService extends IBaseService<RestituteScrapEntity> {
}
