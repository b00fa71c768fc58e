/*
 * Registers a Spring bean named yearPlanChangeService that gets its generic create, read, update
 * and delete calls from BaseServiceImpl, typed on YearPlanChangeMapper and YearPlanChangeEntity.
 * Every IYearPlanChangeService method declared here throws UnsupportedOperationException carrying
 * its own name, so callers get results only through the inherited base methods.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.YearPlanChangeEntity;
import com.lorlalio.business.plan.mapper.YearPlanChangeMapper;
import com.lorlalio.business.plan.service.IYearPlanChangeService;
import com.lorlalio.business.plan.vo.YearPlanChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 年计划变更: the change hook reads and updates change bills through the base service. The save,
 * detail, delete and history methods are called by no job of the build: they throw
 * UnsupportedOperationException.
 */
@Service("yearPlanChangeService")
public class YearPlanChangeServiceImpl extends BaseServiceImpl<YearPlanChangeMapper, YearPlanChangeEntity> implements IYearPlanChangeService {

    /**
     * Throws before the VO is read, so no CommonResponse is built and nothing is stored; a null
     * argument fails the same way.
     */
    @Override
    public CommonResponse<YearPlanChangeVO> saveOrUpdate(YearPlanChangeVO yearPlanChange) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public YearPlanChangeVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public YearPlanChangeVO queryDetailChange(Long id) {
        throw new UnsupportedOperationException("queryDetailChange");
    }

    @Override
    public void deleteYearPlan(List<YearPlanChangeVO> yearPlanListVO) {
        throw new UnsupportedOperationException("deleteYearPlan");
    }

    @Override
    public List<YearPlanChangeVO> queryChangeHistory(Long yearPlanId) {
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
