package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailChangeHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 总招采计划变更历史明细服务接口类
 */
public interface IMasterPlanDetailChangeHisService extends IBaseService<MasterPlanDetailChangeHisEntity> {

}
