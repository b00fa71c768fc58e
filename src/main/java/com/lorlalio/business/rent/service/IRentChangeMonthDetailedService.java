/*
 * Types IBaseService to RentChangeMonthDetailedEntity; it has no methods beyond those the base
 * interface declares.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentChangeMonthDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeMonthDetailedService extends IBaseService<RentChangeMonthDetailedEntity> {


}
