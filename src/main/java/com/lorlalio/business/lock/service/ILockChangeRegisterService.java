/*
 * Service contract for LockChangeRegisterEntity that adds nothing to IBaseService, whose getById
 * the change approval hook uses to load a bill.
 */
package com.lorlalio.business.lock.service;

import com.lorlalio.business.lock.bean.LockChangeRegisterEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILockChangeRegisterService extends IBaseService<LockChangeRegisterEntity> {
}
