/*
 * Binds ExecPlanDetailMapper and ExecPlanDetailEntity to the generic BaseServiceImpl and publishes
 * it as bean execPlanDetailService, so all its behaviour comes from the base class.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.mapper.ExecPlanDetailMapper;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("execPlanDetailService")
public class ExecPlanDetailServiceImpl extends BaseServiceImpl<ExecPlanDetailMapper, ExecPlanDetailEntity> implements IExecPlanDetailService {
}
