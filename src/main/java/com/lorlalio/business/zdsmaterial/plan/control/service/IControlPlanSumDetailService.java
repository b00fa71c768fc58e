package com.lorlalio.business.zdsmaterial.plan.control.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.purchase.bean.PurchasePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IControlPlanSumDetailService extends IBaseService<ControlPlanSumDetailEntity> {
    /**
     * queryList returns purchase plan detail rows, while queryListBySum returns sum detail
     * entities for the same inputs.
     */
    List<PurchasePlanDetailEntity> queryList(List<Long> materialIds, Long ProjectId);

    List<ControlPlanSumDetailEntity> queryListBySum(List<Long> materialIds, Long ProjectId);

    List<PurchaseAnalysisVo> getList(Map<String, Object> params);

    List<PurchaseAnalysisVo> countChangeNum(Map<String, Object> params);

    /**
     * Returns a long total for the same filter map that getList takes.
     */
    long count(Map<String, Object> params);

    List<JSONObject> querySubByPlanIds(List<Long> planIds, List<Long> projectIds);
}
