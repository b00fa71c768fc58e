/*
 * Service contract for RestituteDetailEntity, adding nothing beyond the operations inherited from
 * the base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteDetailService extends IBaseService<RestituteDetailEntity> {
}
