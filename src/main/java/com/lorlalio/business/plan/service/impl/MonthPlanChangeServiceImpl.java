/*
 * Spring bean monthPlanChangeService over MonthPlanChangeMapper and MonthPlanChangeEntity. Each
 * override here throws UnsupportedOperationException whose message is the method's own name, so
 * only members inherited from BaseServiceImpl do any work.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.MonthPlanChangeEntity;
import com.lorlalio.business.plan.mapper.MonthPlanChangeMapper;
import com.lorlalio.business.plan.service.IMonthPlanChangeService;
import com.lorlalio.business.plan.vo.MonthPlanChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 月计划变更: the change hook reads and updates change bills through the base service. The save,
 * detail, delete and history methods are called by no job of the build: they throw
 * UnsupportedOperationException.
 */
@Service("monthPlanChangeService")
public class MonthPlanChangeServiceImpl extends BaseServiceImpl<MonthPlanChangeMapper, MonthPlanChangeEntity> implements IMonthPlanChangeService {

    @Override
    public CommonResponse<MonthPlanChangeVO> saveOrUpdate(MonthPlanChangeVO monthPlanChangeVO) {
        // The exception is unchecked, so it reaches the caller directly instead of as a failed
        // CommonResponse.
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public MonthPlanChangeVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public MonthPlanChangeVO queryDetailChange(Long id) {
        throw new UnsupportedOperationException("queryDetailChange");
    }

    @Override
    public void deleteMonthPlan(List<MonthPlanChangeVO> monthPlanListVO) {
        // Throws before the list is read, so nothing is deleted, even for an empty list.
        throw new UnsupportedOperationException("deleteMonthPlan");
    }

    @Override
    public List<MonthPlanChangeVO> queryChangeHistory(Long monthPlanId) {
        // No history is read; the call fails for every monthPlanId, null included.
        throw new UnsupportedOperationException("queryChangeHistory");
    }

    @Override
    public List<Long> queryDelIds(Long oId, List<Long> ids) {
        // Throws whatever oId and ids are, so no id list is ever returned, not even an empty one.
        throw new UnsupportedOperationException("queryDelIds");
    }
}
