/*
 * Extends the base service for YearPlanDetailChangeEntity with one delete that takes a single plan
 * id.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.YearPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IYearPlanDetailChangeService extends IBaseService<YearPlanDetailChangeEntity> {

    void deleteDetailByProgressId(Long planId);
}
