package com.lorlalio.business.worklog.service;

import com.lorlalio.business.worklog.bean.WorkPlanTaskEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人月度计划任务服务
 */
public interface IWorkPlanTaskService extends IBaseService<WorkPlanTaskEntity> {
}
