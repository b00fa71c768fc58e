/*
 * Binds IBaseService to RentOtherDetailedEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentOtherDetailedService extends IBaseService<RentOtherDetailedEntity> {


}
