/*
 * Binds IBaseService to RentQuantitiesRecordEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentQuantitiesRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentQuantitiesRecordService extends IBaseService<RentQuantitiesRecordEntity> {


}
