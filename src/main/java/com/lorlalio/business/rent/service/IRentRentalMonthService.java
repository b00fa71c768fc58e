/*
 * Binds IBaseService to RentRentalMonthEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentRentalMonthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentRentalMonthService extends IBaseService<RentRentalMonthEntity> {

}
