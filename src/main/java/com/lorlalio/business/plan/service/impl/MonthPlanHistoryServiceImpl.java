package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.MonthPlanHistoryEntity;
import com.lorlalio.business.plan.mapper.MonthPlanHistoryMapper;
import com.lorlalio.business.plan.service.IMonthPlanHistoryService;
import com.lorlalio.business.plan.vo.MonthPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 月计划历史: the change hook saves a plan's history through the base service; the detail query
 * is called by no job of the build and throws UnsupportedOperationException.
 */
@Service("monthPlanHistoryService")
public class MonthPlanHistoryServiceImpl extends BaseServiceImpl<MonthPlanHistoryMapper, MonthPlanHistoryEntity> implements IMonthPlanHistoryService {

    @Override
    public MonthPlanHistoryVO queryDetailByChangeId(Long changeId) {
        throw new UnsupportedOperationException("queryDetailByChangeId");
    }
}
