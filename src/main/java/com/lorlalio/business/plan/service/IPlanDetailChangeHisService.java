package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.PlanDetailChangeHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 服务计划分项变更记录
 **/
public interface IPlanDetailChangeHisService extends IBaseService<PlanDetailChangeHisEntity> {

}
