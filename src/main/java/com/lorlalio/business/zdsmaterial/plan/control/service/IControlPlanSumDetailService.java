/*
 * Service contract for ControlPlanSumDetailEntity that exposes three of
 * ControlPlanSumDetailMapper's queries with matching signatures: the parameter-map list query, the
 * change-count query, and the JSONObject lookup by plan and project ids.
 */
package com.lorlalio.business.zdsmaterial.plan.control.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IControlPlanSumDetailService extends IBaseService<ControlPlanSumDetailEntity> {
    List<PurchaseAnalysisVo> getList(Map<String, Object> params);

    List<PurchaseAnalysisVo> countChangeNum(Map<String, Object> params);

    List<JSONObject> querySubByPlanIds(List<Long> planIds, List<Long> projectIds);
}
