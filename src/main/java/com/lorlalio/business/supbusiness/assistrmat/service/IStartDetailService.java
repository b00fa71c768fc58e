/*
 * Service contract for StartDetailEntity, adding nothing beyond the operations inherited from the
 * base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.StartDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStartDetailService extends IBaseService<StartDetailEntity> {
}
