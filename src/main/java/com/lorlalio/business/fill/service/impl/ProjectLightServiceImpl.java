/*
 * Keeps project lights, one row per execution plan: WarnServiceImpl.process looks a row up by
 * exec_plan_id with the base service's getOne and writes it with saveOrUpdate, so storing needs no
 * code in this class. Each query method it overrides throws UnsupportedOperationException whose
 * message is the method's own name, whatever the arguments, null included, and reads nothing
 * first.
 */
package com.lorlalio.business.fill.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.fill.bean.ProjectLightEntity;
import com.lorlalio.business.fill.mapper.ProjectLightMapper;
import com.lorlalio.business.fill.service.IProjectLightService;
import com.lorlalio.business.fill.vo.ProjectDynamicVO;
import com.lorlalio.business.fill.vo.ProjectLightVO;
import com.lorlalio.business.fill.vo.WarnProjectVO;
import com.lorlalio.business.plan.vo.ExecPlanDetailVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The project lights that the warning run stores (through the base service). The project, corp
 * and map queries are called by no line of any part: they throw UnsupportedOperationException.
 */
@Service("projectLightService")
public class ProjectLightServiceImpl extends BaseServiceImpl<ProjectLightMapper, ProjectLightEntity> implements IProjectLightService {

    /**
     * A caller gets the exception, not an empty JSONObject; its message, "projectList", names the
     * query in a stack trace or log.
     */
    @Override
    public JSONObject projectList(QueryParam data) {
        throw new UnsupportedOperationException("projectList");
    }

    @Override
    public ProjectLightVO getProjectInfoNotLight(Long data) {
        throw new UnsupportedOperationException("getProjectInfoNotLight");
    }

    @Override
    public JSONObject numMap(Long orgId, Integer lightType) {
        throw new UnsupportedOperationException("numMap");
    }

    @Override
    public JSONObject getProjectLightInfo(Long projectId, Integer level) {
        throw new UnsupportedOperationException("getProjectLightInfo");
    }

    /**
     * The raw Map element type in the signature comes from IProjectLightService; no list is built
     * before the throw.
     */
    @Override
    public List<Map> getCorpLightSum(Long id, Integer lightType) {
        throw new UnsupportedOperationException("getCorpLightSum");
    }

    @Override
    public List<WarnProjectVO> getProjectLightSum(Long id, Integer lightType) {
        throw new UnsupportedOperationException("getProjectLightSum");
    }

    @Override
    public JSONObject getProjectInfo(Long projectId) {
        throw new UnsupportedOperationException("getProjectInfo");
    }

    /**
     * Declared to return plan nodes as ExecPlanDetailVO for a tid, yet it throws for every tid.
     */
    @Override
    public List<ExecPlanDetailVO> getMonthFirstLevel(Long tid) {
        throw new UnsupportedOperationException("getMonthFirstLevel");
    }

    @Override
    public List<JSONObject> getMapProjectList(Long id, Integer type) {
        throw new UnsupportedOperationException("getMapProjectList");
    }

    /**
     * Like the others, the message is the method name, "projectDynamic".
     */
    @Override
    public List<ProjectDynamicVO> projectDynamic(Long projectId) {
        throw new UnsupportedOperationException("projectDynamic");
    }
}
