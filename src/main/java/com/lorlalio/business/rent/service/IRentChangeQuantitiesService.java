/*
 * Binds IBaseService to RentChangeQuantitiesEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentChangeQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeQuantitiesService extends IBaseService<RentChangeQuantitiesEntity> {


}
