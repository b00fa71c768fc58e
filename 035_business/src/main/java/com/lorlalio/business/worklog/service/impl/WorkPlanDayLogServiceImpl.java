package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.WorkPlanDayLogEntity;
import com.lorlalio.business.worklog.mapper.WorkPlanDayLogMapper;
import com.lorlalio.business.worklog.service.IWorkPlanDayLogService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工作日周月报 服务实现类
 * </p>
 *
 *
 */
@Service("workPlanDayLogService")
public class WorkPlanDayLogServiceImpl extends BaseServiceImpl<WorkPlanDayLogMapper, WorkPlanDayLogEntity> implements IWorkPlanDayLogService {

}
