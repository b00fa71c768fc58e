package com.lorlalio.business.worklog.service;

import com.lorlalio.business.worklog.bean.WorkPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 总计划服务
 */
public interface IWorkPlanService extends IBaseService<WorkPlanEntity> {
}
