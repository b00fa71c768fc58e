/*
 * Trend service contract over DelnyTrendEntity. One operation processes a list of execution plans
 * against light rules keyed by id and reports a Boolean outcome; two others return week and month
 * trend JSON for an id.
 */
package com.lorlalio.business.fill.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.fill.bean.DelnyTrendEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.progress.bean.LightRuleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IDelnyTrendService extends IBaseService<DelnyTrendEntity> {

    Boolean execPlanDetailTrend(List<ExecPlanEntity> list, Map<Long, LightRuleEntity> ruleMap);

    JSONObject weekDelnyTrend(Long id);

    JSONObject monthDelnyTrend(Long id);

}
