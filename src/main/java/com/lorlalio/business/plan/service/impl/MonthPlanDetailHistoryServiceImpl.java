/*
 * Plain data service for month-plan history detail rows; the base class supplies all of its
 * operations, including the saveBatch that snapshots details when a change is approved.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.MonthPlanDetailHistoryEntity;
import com.lorlalio.business.plan.mapper.MonthPlanDetailHistoryMapper;
import com.lorlalio.business.plan.service.IMonthPlanDetailHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("monthPlanDetailHistoryService")
public class MonthPlanDetailHistoryServiceImpl extends BaseServiceImpl<MonthPlanDetailHistoryMapper, MonthPlanDetailHistoryEntity> implements IMonthPlanDetailHistoryService {
}
