/*
 * Types IBaseService to RentChangeDayDetailedEntity; it has no methods beyond those the base
 * interface declares.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentChangeDayDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeDayDetailedService extends IBaseService<RentChangeDayDetailedEntity> {


}
