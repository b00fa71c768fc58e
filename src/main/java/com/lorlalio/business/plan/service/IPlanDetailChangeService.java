package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.PlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 服务计划分项变更
 **/
public interface IPlanDetailChangeService extends IBaseService<PlanDetailChangeEntity> {

}
