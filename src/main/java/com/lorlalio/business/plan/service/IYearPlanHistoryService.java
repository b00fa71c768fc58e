/*
 * Adds to the base service for YearPlanHistoryEntity a single lookup that returns the history view
 * object for a given change id.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.YearPlanHistoryEntity;
import com.lorlalio.business.plan.vo.YearPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IYearPlanHistoryService extends IBaseService<YearPlanHistoryEntity> {
    public YearPlanHistoryVO queryDetailByChangeId(Long changeId);


}
