/*
 * Binds IBaseService to RentQuantitiesDetailedEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentQuantitiesDetailedService extends IBaseService<RentQuantitiesDetailedEntity> {


}
