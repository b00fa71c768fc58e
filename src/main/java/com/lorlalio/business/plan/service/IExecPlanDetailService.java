package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 执行计划明细
 */
public interface IExecPlanDetailService extends IBaseService<ExecPlanDetailEntity> {
}
