/*
 * Service contract for LoseOtherEntity, declaring no operations beyond those inherited from the
 * base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.LoseOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILoseOtherService extends IBaseService<LoseOtherEntity> {
}
