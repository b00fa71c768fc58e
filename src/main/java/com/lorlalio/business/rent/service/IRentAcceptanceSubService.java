/*
 * Binds IBaseService to RentAcceptanceSubEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentAcceptanceSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentAcceptanceSubService extends IBaseService<RentAcceptanceSubEntity> {


}
