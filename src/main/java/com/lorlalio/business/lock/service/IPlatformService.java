/*
 * Service contract for PlatformEntity, through whose inherited getById and saveOrUpdate the upload
 * approval hook loads and saves platforms.
 */
package com.lorlalio.business.lock.service;

import com.lorlalio.business.lock.bean.PlatformEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPlatformService extends IBaseService<PlatformEntity> {
}
