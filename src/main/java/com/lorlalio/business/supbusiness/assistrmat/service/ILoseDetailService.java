/*
 * Service contract for LoseDetailEntity, adding nothing beyond the operations inherited from the
 * base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.LoseDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILoseDetailService extends IBaseService<LoseDetailEntity> {
}
