package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanControlEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 招标计划服务接口类
 */
public interface IBatPlanControlService extends IBaseService<BatPlanControlEntity> {

}
