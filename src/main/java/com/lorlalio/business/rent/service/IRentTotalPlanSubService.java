/*
 * Declares only the inherited base-service contract for RentTotalPlanSubEntity, with no extra
 * methods.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentTotalPlanSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentTotalPlanSubService extends IBaseService<RentTotalPlanSubEntity> {

}
