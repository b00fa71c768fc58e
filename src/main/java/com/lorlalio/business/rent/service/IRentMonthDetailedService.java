/*
 * Binds IBaseService to RentMonthDetailedEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentMonthDetailedService extends IBaseService<RentMonthDetailedEntity> {


}
