package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 招标计划明细服务接口类
 */
public interface IBatPlanDetailService extends IBaseService<BatPlanDetailEntity> {

}
