package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.DeclarePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 上报计划子表
 *
 */
public interface IDeclarePlanDetailService extends IBaseService<DeclarePlanDetailEntity> {

}
