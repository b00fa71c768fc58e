/*
 * Service contract for RestituteOtherEntity, adding nothing beyond the operations inherited from
 * the base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteOtherService extends IBaseService<RestituteOtherEntity> {
}
