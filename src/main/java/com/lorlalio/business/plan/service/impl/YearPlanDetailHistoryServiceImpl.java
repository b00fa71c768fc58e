/*
 * Exposes year-plan detail history records through the generic operations of BaseServiceImpl,
 * bound to YearPlanDetailHistoryMapper and its entity. It adds no methods and no state of its own.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.YearPlanDetailHistoryEntity;
import com.lorlalio.business.plan.mapper.YearPlanDetailHistoryMapper;
import com.lorlalio.business.plan.service.IYearPlanDetailHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("yearPlanDetailHistoryService")
public class YearPlanDetailHistoryServiceImpl extends BaseServiceImpl<YearPlanDetailHistoryMapper, YearPlanDetailHistoryEntity> implements IYearPlanDetailHistoryService {
}
