package com.lorlalio.business.zdsmaterial.plan.control.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IControlPlanSumDetailService extends IBaseService<ControlPlanSumDetailEntity> {
    List<JSONObject> querySubByPlanIds(List<Long> planIds, List<Long> projectIds);
}
