/*
 * Registers a Spring bean named weekPlanChangeService that gets its generic create, read, update
 * and delete calls from BaseServiceImpl, typed on WeekPlanChangeMapper and WeekPlanChangeEntity.
 * Every IWeekPlanChangeService method declared here throws UnsupportedOperationException carrying
 * its own name, so callers get results only through the inherited base methods.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.WeekPlanChangeEntity;
import com.lorlalio.business.plan.mapper.WeekPlanChangeMapper;
import com.lorlalio.business.plan.service.IWeekPlanChangeService;
import com.lorlalio.business.plan.vo.WeekPlanChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 周计划变更: the change hook reads and updates change bills through the base service. The save,
 * detail, delete and history methods are called by no job of the build: they throw
 * UnsupportedOperationException.
 */
@Service("weekPlanChangeService")
public class WeekPlanChangeServiceImpl extends BaseServiceImpl<WeekPlanChangeMapper, WeekPlanChangeEntity> implements IWeekPlanChangeService {

    /**
     * Throws before the VO is read, so no CommonResponse is built and nothing is stored; a null
     * argument fails the same way.
     */
    @Override
    public CommonResponse<WeekPlanChangeVO> saveOrUpdate(WeekPlanChangeVO weekPlanChangeVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public WeekPlanChangeVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public WeekPlanChangeVO queryDetailChange(Long id) {
        throw new UnsupportedOperationException("queryDetailChange");
    }

    @Override
    public void deleteWeekPlan(List<WeekPlanChangeVO> weekPlanListVO) {
        throw new UnsupportedOperationException("deleteWeekPlan");
    }

    @Override
    public List<WeekPlanChangeVO> queryChangeHistory(Long weekPlanId) {
        throw new UnsupportedOperationException("queryChangeHistory");
    }

    /**
     * Neither argument is inspected: a null oId or an empty ids list raises the same exception
     * instead of giving back an empty list.
     */
    @Override
    public List<Long> queryDelIds(Long oId, List<Long> ids) {
        throw new UnsupportedOperationException("queryDelIds");
    }
}
