/*
 * Adds to the base detail service one bulk delete that takes both a list of detail ids and a plan
 * id.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 总招采计划明细服务接口类
 */
public interface IMasterPlanDetailService extends IBaseService<MasterPlanDetailEntity> {

    void delByPlanIdAndDetailIds(List<Long> delDetailIds, Long planId);
}
