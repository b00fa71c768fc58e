/*
 * Service contract for PlatformLockEntity that declares nothing beyond what IBaseService provides.
 */
package com.lorlalio.business.lock.service;

import com.lorlalio.business.lock.bean.PlatformLockEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPlatformLockService extends IBaseService<PlatformLockEntity> {
}
