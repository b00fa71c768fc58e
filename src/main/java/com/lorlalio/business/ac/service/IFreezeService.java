/*
 * Service contract for FreezeEntity, adding a lookup of the latest-dated freeze for a subject.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.FreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFreezeService extends IBaseService<FreezeEntity> {

    FreezeEntity selectMaxDateFreeze(Long subjectId);
}
