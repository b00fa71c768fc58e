/*
 * Service contract for LockEntity, through whose inherited getById and saveOrUpdate the approval
 * hooks read and save locks.
 */
package com.lorlalio.business.lock.service;

import com.lorlalio.business.lock.bean.LockEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILockService extends IBaseService<LockEntity> {
}
