/*
 * Exposes only the generic base-service operations for YearPlanDetailHistoryEntity and adds no
 * methods of its own.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.YearPlanDetailHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IYearPlanDetailHistoryService extends IBaseService<YearPlanDetailHistoryEntity> {
}
