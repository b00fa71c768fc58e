package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.YearPlanHistoryEntity;
import com.lorlalio.business.plan.mapper.YearPlanHistoryMapper;
import com.lorlalio.business.plan.service.IYearPlanHistoryService;
import com.lorlalio.business.plan.vo.YearPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 年计划历史: the change hook saves a plan's history through the base service; the detail query
 * is called by no job of the build and throws UnsupportedOperationException.
 */
@Service("yearPlanHistoryService")
public class YearPlanHistoryServiceImpl extends BaseServiceImpl<YearPlanHistoryMapper, YearPlanHistoryEntity> implements IYearPlanHistoryService {

    @Override
    public YearPlanHistoryVO queryDetailByChangeId(Long changeId) {
        throw new UnsupportedOperationException("queryDetailByChangeId");
    }
}
