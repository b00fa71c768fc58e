/*
 * Registers a Spring bean named yearPlanService that gets its generic create, read, update and
 * delete calls from BaseServiceImpl, typed on YearPlanMapper and YearPlanEntity. Each
 * IYearPlanService method overridden here throws UnsupportedOperationException named after itself,
 * so only the inherited base methods return data.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.YearPlanEntity;
import com.lorlalio.business.plan.mapper.YearPlanMapper;
import com.lorlalio.business.plan.service.IYearPlanService;
import com.lorlalio.business.plan.vo.YearPlanVO;
import com.lorlalio.business.plan.vo.XmlVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * 年计划: the total plan hook lists a project's year plans through the base service.
 * The save, detail, export and check methods are called by no job of the build: they throw
 * UnsupportedOperationException.
 */
@Service("yearPlanService")
public class YearPlanServiceImpl extends BaseServiceImpl<YearPlanMapper, YearPlanEntity> implements IYearPlanService {

    /**
     * Unlike the week plan save, this signature returns the VO itself rather than a
     * CommonResponse, but it throws before either would matter.
     */
    @Override
    public YearPlanVO saveOrUpdate(YearPlanVO yearPlanvo) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public YearPlanVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public Map getDetail(Long id) {
        throw new UnsupportedOperationException("getDetail");
    }

    @Override
    public void exportxml(HttpServletResponse response, XmlVO xmlVO) {
        throw new UnsupportedOperationException("exportxml");
    }

    @Override
    public CommonResponse<HashMap> getxml(HttpServletRequest request) {
        throw new UnsupportedOperationException("getxml");
    }

    /**
     * Being void, this check reports only by throwing, and it always throws, so no year plan can
     * pass through it.
     */
    @Override
    public void validateYearPlan(YearPlanVO yearPlanvo) {
        throw new UnsupportedOperationException("validateYearPlan");
    }

}
