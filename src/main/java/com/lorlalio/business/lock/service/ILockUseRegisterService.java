/*
 * Service contract for LockUseRegisterEntity, with no members of its own beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.lock.service;

import com.lorlalio.business.lock.bean.LockUseRegisterEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILockUseRegisterService extends IBaseService<LockUseRegisterEntity> {
}
