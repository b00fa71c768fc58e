/*
 * Service contract for StopDetailEntity, adding nothing beyond the operations inherited from the
 * base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.StopDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStopDetailService extends IBaseService<StopDetailEntity> {
}
