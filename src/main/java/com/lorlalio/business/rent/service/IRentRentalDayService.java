/*
 * Binds IBaseService to RentRentalDayEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentRentalDayEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentRentalDayService extends IBaseService<RentRentalDayEntity> {


}
