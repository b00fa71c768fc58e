package com.lorlalio.business.worklog.service;

import com.lorlalio.business.worklog.bean.WorkPlanPersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人计划服务
 */
public interface IWorkPlanPersonService extends IBaseService<WorkPlanPersonEntity> {
}
