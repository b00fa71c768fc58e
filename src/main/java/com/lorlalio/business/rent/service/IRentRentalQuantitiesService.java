/*
 * Binds IBaseService to RentRentalQuantitiesEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentRentalQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentRentalQuantitiesService extends IBaseService<RentRentalQuantitiesEntity> {

}
