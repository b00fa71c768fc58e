package com.lorlalio.business.worklog.service;

import com.lorlalio.business.worklog.bean.WorkPlanTargetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人季度任务服务
 */
public interface IWorkPlanTargetService extends IBaseService<WorkPlanTargetEntity> {
}
