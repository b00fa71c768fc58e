package com.lorlalio.business.worklog.service;

import com.lorlalio.business.worklog.bean.WorkPlanLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 工作日志服务
 */
public interface IWorkPlanLogService extends IBaseService<WorkPlanLogEntity> {
}
