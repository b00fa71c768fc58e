package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.WeekPlanHistoryEntity;
import com.lorlalio.business.plan.mapper.WeekPlanHistoryMapper;
import com.lorlalio.business.plan.service.IWeekPlanHistoryService;
import com.lorlalio.business.plan.vo.WeekPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 周计划历史: the change hook saves a plan's history through the base service; the detail query
 * is called by no job of the build and throws UnsupportedOperationException.
 */
@Service("weekPlanHistoryService")
public class WeekPlanHistoryServiceImpl extends BaseServiceImpl<WeekPlanHistoryMapper, WeekPlanHistoryEntity> implements IWeekPlanHistoryService {

    @Override
    public WeekPlanHistoryVO queryDetailHistory(Long changeId) {
        throw new UnsupportedOperationException("queryDetailHistory");
    }
}
