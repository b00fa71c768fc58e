/*
 * Spring bean monthPlanService over MonthPlanMapper and MonthPlanEntity. Each override here throws
 * UnsupportedOperationException naming its own method, so callers reach working code only through
 * members inherited from BaseServiceImpl.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.business.plan.mapper.MonthPlanMapper;
import com.lorlalio.business.plan.service.IMonthPlanService;
import com.lorlalio.business.plan.vo.MonthPlanVO;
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
 * 月计划: the month plan hook and handler read and update plans through the base service. The
 * save, detail, export and check methods are called by no job of the build: they throw
 * UnsupportedOperationException.
 */
@Service("monthPlanService")
public class MonthPlanServiceImpl extends BaseServiceImpl<MonthPlanMapper, MonthPlanEntity> implements IMonthPlanService {

    @Override
    public CommonResponse<MonthPlanVO> saveOrUpdate(MonthPlanVO monthPlanvo) {
        // Unchecked, so the exception escapes to the caller instead of coming back as a failed
        // CommonResponse.
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public MonthPlanVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public Map getDetail(Long id) {
        // Throws for every id, so no map, not even an empty one, is returned.
        throw new UnsupportedOperationException("getDetail");
    }

    @Override
    public void exportxml(HttpServletResponse response, XmlVO xmlVO) {
        // Throws before the response is touched, so nothing is written to it.
        throw new UnsupportedOperationException("exportxml");
    }

    @Override
    public CommonResponse<HashMap> getxml(HttpServletRequest request) {
        throw new UnsupportedOperationException("getxml");
    }

    @Override
    public void validateMonthPlan(MonthPlanVO monthPlanvo) {
        // Throws for every input, so this call cannot tell a valid plan from an invalid one.
        throw new UnsupportedOperationException("validateMonthPlan");
    }

    @Override
    public MonthPlanVO dateMonthPlan(Long projectId, Date date) {
        // Throws for any projectId and date, null included; no plan is looked up.
        throw new UnsupportedOperationException("dateMonthPlan");
    }
}
