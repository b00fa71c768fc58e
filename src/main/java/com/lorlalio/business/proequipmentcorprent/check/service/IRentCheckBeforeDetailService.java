/*
 * Adds nothing to IBaseService, so check detail rows use only its generic operations.
 */
package com.lorlalio.business.proequipmentcorprent.check.service;

import com.lorlalio.business.proequipmentcorprent.check.bean.RentCheckBeforeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentCheckBeforeDetailService extends IBaseService<RentCheckBeforeDetailEntity> {
}
