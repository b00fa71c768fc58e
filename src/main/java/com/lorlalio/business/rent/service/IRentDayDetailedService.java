/*
 * Binds IBaseService to RentDayDetailedEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentDayDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDayDetailedService extends IBaseService<RentDayDetailedEntity> {


}
