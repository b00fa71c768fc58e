package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.handler.IPlanHandler;
import com.lorlalio.business.plan.handler.PlanFactory;
import com.lorlalio.business.plan.mapper.ExecPlanMapper;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.vo.ExecPlanVO;
import com.lorlalio.business.plan.vo.XmlVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 执行计划: one a project; the approved plans push their nodes into it through their
 * handlers. The save, detail and export methods are called by no job of the build: they throw
 * UnsupportedOperationException.
 */
@Service("execPlanService")
public class ExecPlanServiceImpl extends BaseServiceImpl<ExecPlanMapper, ExecPlanEntity> implements IExecPlanService {

    // its handlers push through this service
    @Lazy
    @Autowired
    private PlanFactory planFactory;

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

    /**
     * Pushes the plan bill id of the given plan type (PlanConstant) into its project's execution
     * plan through the type's handler.
     */
    @Override
    public ExecPlanEntity pushExecPlan(Long id, Integer planType) {
        return handler(planType).handle(id);
    }

    /** Takes out of the execution plan what the push of the plan bill put in. */
    @Override
    public ExecPlanEntity pushExecPlanRollBack(Long id, Integer planType) {
        return handler(planType).handleRollback(id);
    }

    @Override
    public ExecPlanEntity updateExecPlan(Long id, Integer planType) {
        return handler(planType).handleUpdate(id);
    }

    private IPlanHandler handler(Integer planType) {
        IPlanHandler handler = planFactory.getHandler(planType);
        if (handler == null) {
            throw new BusinessException("不支持的计划类型：" + planType);
        }
        return handler;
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
     * A plan of the project can be taken back only while the project has its execution plan.
     */
    @Override
    public String validateProject(Long projectId, Long orgId) {
        if (getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", projectId), false) == null) {
            throw new BusinessException("未查询到项目下执行计划！");
        }
        return null;
    }

    @Override
    public Object converMap(Object projectInfo, Date date, Date date1, Long projectId) {
        throw new UnsupportedOperationException("converMap");
    }
}
