/*
 * Binds IBaseService to RentChangeTotalPlanSubEntity and declares nothing further.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentChangeTotalPlanSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeTotalPlanSubService extends IBaseService<RentChangeTotalPlanSubEntity> {


}
