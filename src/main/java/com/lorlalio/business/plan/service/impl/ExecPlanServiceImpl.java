package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.mapper.ExecPlanMapper;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.vo.ExecPlanVO;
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
 * 执行计划: the project's execution plan as the project trend reads it (through the base
 * service). The save, detail, push, export and check methods are called by no job of the build:
 * they throw UnsupportedOperationException.
 */
@Service("execPlanService")
public class ExecPlanServiceImpl extends BaseServiceImpl<ExecPlanMapper, ExecPlanEntity> implements IExecPlanService {

    @Override
    public ExecPlanVO saveOrUpdate(ExecPlanVO execPlanvo) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public ExecPlanVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public ExecPlanVO queryDetail(Long projectId, Integer planType, Date startDate, Date endDate, Boolean changeFlag) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public ExecPlanVO queryDetail(Long projectId, Integer planType, Date startDate, Date endDate, Boolean changeFlag, Boolean version) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public ExecPlanVO queryRefDetail(Long projectId, Integer planType, Date startDate, Date endDate) {
        throw new UnsupportedOperationException("queryRefDetail");
    }

    @Override
    public ExecPlanVO queryRefDetail(Long projectId, Integer planType, Date startDate, Date endDate, Boolean changeFlag) {
        throw new UnsupportedOperationException("queryRefDetail");
    }

    @Override
    public Map<String, Object> getDetail(XmlVO xmlVO) {
        throw new UnsupportedOperationException("getDetail");
    }

    @Override
    public ExecPlanEntity pushExecPlan(Long id, Integer planType) {
        throw new UnsupportedOperationException("pushExecPlan");
    }

    @Override
    public ExecPlanEntity pushExecPlanRollBack(Long id, Integer planType) {
        throw new UnsupportedOperationException("pushExecPlanRollBack");
    }

    @Override
    public ExecPlanEntity updateExecPlan(Long id, Integer planType) {
        throw new UnsupportedOperationException("updateExecPlan");
    }

    @Override
    public void exportxml(HttpServletResponse response, XmlVO xmlVO) {
        throw new UnsupportedOperationException("exportxml");
    }

    @Override
    public CommonResponse<HashMap> getxml(HttpServletRequest request) {
        throw new UnsupportedOperationException("getxml");
    }

    @Override
    public String validateProject(Long projectId, Long orgId) {
        throw new UnsupportedOperationException("validateProject");
    }

    @Override
    public Object converMap(Object projectInfo, Date date, Date date1, Long projectId) {
        throw new UnsupportedOperationException("converMap");
    }
}
