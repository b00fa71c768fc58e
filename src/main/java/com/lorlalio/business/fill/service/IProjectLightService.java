/*
 * Project-light query contract over ProjectLightEntity that serves read views. It covers project
 * lists from a QueryParam and project info with or without light data. It also provides counts and
 * sums per organisation id filtered by light type, per-level light info, first-level monthly plan
 * details, map project lists by type, and project dynamics.
 */
package com.lorlalio.business.fill.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.fill.bean.ProjectLightEntity;
import com.lorlalio.business.fill.vo.ProjectDynamicVO;
import com.lorlalio.business.fill.vo.ProjectLightVO;
import com.lorlalio.business.fill.vo.WarnProjectVO;
import com.lorlalio.business.plan.vo.ExecPlanDetailVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IProjectLightService extends IBaseService<ProjectLightEntity> {

    JSONObject projectList(QueryParam data);

    ProjectLightVO getProjectInfoNotLight(Long data);

    JSONObject numMap(Long orgId, Integer lightType);

    JSONObject getProjectLightInfo(Long projectId, Integer level);

    List<Map> getCorpLightSum(Long id, Integer lightType);

    List<WarnProjectVO> getProjectLightSum(Long id, Integer lightType);

    JSONObject getProjectInfo(Long projectId);

    List<ExecPlanDetailVO> getMonthFirstLevel(Long tid);

    List<JSONObject> getMapProjectList(Long id, Integer type);

    List<ProjectDynamicVO> projectDynamic(Long projectId);

}
