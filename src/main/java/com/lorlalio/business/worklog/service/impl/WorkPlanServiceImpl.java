package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.WorkPlanEntity;
import com.lorlalio.business.worklog.mapper.WorkPlanMapper;
import com.lorlalio.business.worklog.service.IWorkPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 总计划服务实现
 */
@Service("workPlanService")
public class WorkPlanServiceImpl extends BaseServiceImpl<WorkPlanMapper, WorkPlanEntity> implements IWorkPlanService {
}
