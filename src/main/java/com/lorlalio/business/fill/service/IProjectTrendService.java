/*
 * Project-trend service contract. One operation processes execution plans against light rules
 * keyed by id and returns a Boolean; two others return a project's monthly and weekly trend data
 * as JSON.
 */
package com.lorlalio.business.fill.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.fill.bean.ProjectTrendEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.progress.bean.LightRuleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IProjectTrendService extends IBaseService<ProjectTrendEntity> {

    Boolean projectTrendTrend(List<ExecPlanEntity> list, Map<Long, LightRuleEntity> ruleMap);

    JSONObject proMonthDelnyTrend(Long projectId);

    JSONObject proWeekDelnyTrend(Long projectId);

}
