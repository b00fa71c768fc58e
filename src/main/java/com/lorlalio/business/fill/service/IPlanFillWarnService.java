/*
 * Warning service contract over execution-plan entities with four operations that take JSON
 * arrays: fill warnings by control type and period, plus total, year (by plan type) and month plan
 * warnings, each returning a string response.
 */
package com.lorlalio.business.fill.service;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPlanFillWarnService extends IBaseService<ExecPlanEntity> {
    CommonResponse<String> fillWarn(JSONArray con, Integer ctrlType, String period);

    CommonResponse<String> totalPlanWarn(JSONArray data);

    CommonResponse<String> yearPlanWarn(JSONArray cons, Integer planType);

    CommonResponse<String> monthPlanWarn(JSONArray cons);
}
