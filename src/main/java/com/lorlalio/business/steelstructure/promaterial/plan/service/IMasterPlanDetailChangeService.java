package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 总招采计划变更明细服务接口类
 */
public interface IMasterPlanDetailChangeService extends IBaseService<MasterPlanDetailChangeEntity> {

}
