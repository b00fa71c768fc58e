/*
 * Registers a Spring bean named weekPlanService that gets its generic create, read, update and
 * delete calls from BaseServiceImpl, typed on WeekPlanMapper and WeekPlanEntity. Each
 * IWeekPlanService method overridden here throws UnsupportedOperationException named after itself,
 * so only the inherited base methods return data.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.WeekPlanEntity;
import com.lorlalio.business.plan.mapper.WeekPlanMapper;
import com.lorlalio.business.plan.service.IWeekPlanService;
import com.lorlalio.business.plan.vo.WeekPlanVO;
import com.lorlalio.business.plan.vo.XmlVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * 周计划: the month plan hook lists a month's week plans through the base service. The save,
 * detail, export and check methods are called by no job of the build: they throw
 * UnsupportedOperationException.
 */
@Service("weekPlanService")
public class WeekPlanServiceImpl extends BaseServiceImpl<WeekPlanMapper, WeekPlanEntity> implements IWeekPlanService {

    @Override
    public CommonResponse<WeekPlanVO> saveOrUpdate(WeekPlanVO weekPlanVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public WeekPlanVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public Map getDetail(Long id) {
        throw new UnsupportedOperationException("getDetail");
    }

    @Override
    public String validateProject(Long projectId, Long id) {
        throw new UnsupportedOperationException("validateProject");
    }

    /**
     * Throws before the response is touched, so no header or body is written here and the
     * exception goes back to whichever caller invoked the export.
     */
    @Override
    public void exportxml(HttpServletResponse response, XmlVO xmlVO) {
        throw new UnsupportedOperationException("exportxml");
    }

    @Override
    public CommonResponse<HashMap> getxml(HttpServletRequest request) {
        // The request is never read, so no parameter or body of it is consumed before the
        // exception.
        throw new UnsupportedOperationException("getxml");
    }

    /**
     * Neither projectId nor planMonth is read, and no String is ever returned, not even null.
     */
    @Override
    public String queryMonthPlan(Long projectId, Date planMonth) {
        throw new UnsupportedOperationException("queryMonthPlan");
    }
}
