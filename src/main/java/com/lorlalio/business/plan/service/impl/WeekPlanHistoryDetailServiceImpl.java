/*
 * Provides persistence for week plan history detail rows with no members of its own; every
 * operation comes from BaseServiceImpl over WeekPlanHistoryDetailMapper.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.WeekPlanHistoryDetailEntity;
import com.lorlalio.business.plan.mapper.WeekPlanHistoryDetailMapper;
import com.lorlalio.business.plan.service.IWeekPlanHistoryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The change approval flow uses saveBatch from this service to store the history copy of a plan's
 * detail tree.
 */
@Service("weekPlanHistoryDetailService")
public class WeekPlanHistoryDetailServiceImpl extends BaseServiceImpl<WeekPlanHistoryDetailMapper, WeekPlanHistoryDetailEntity> implements IWeekPlanHistoryDetailService {
}
