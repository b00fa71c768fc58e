/*
 * Service for freeze entities that adds a lookup returning one FreezeEntity for a project id.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.FreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFreezeService extends IBaseService<FreezeEntity> {

    FreezeEntity selectMaxDateFreeze (Long projectId);
}
