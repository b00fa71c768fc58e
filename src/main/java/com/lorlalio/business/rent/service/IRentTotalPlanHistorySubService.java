/*
 * Declares the base-service contract for RentTotalPlanHistorySubEntity and adds no methods of its
 * own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentTotalPlanHistorySubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentTotalPlanHistorySubService extends IBaseService<RentTotalPlanHistorySubEntity> {

}
