/*
 * Spring service bean that pairs WorkPlanTaskEntity with WorkPlanTaskMapper through
 * BaseServiceImpl; with no members of its own, all operations are inherited.
 */
package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.WorkPlanTaskEntity;
import com.lorlalio.business.worklog.mapper.WorkPlanTaskMapper;
import com.lorlalio.business.worklog.service.IWorkPlanTaskService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The name "workPlanTaskService" keeps it apart from the "workPlanTask" approval hook bean.
 */
@Service("workPlanTaskService")
public class WorkPlanTaskServiceImpl extends BaseServiceImpl<WorkPlanTaskMapper, WorkPlanTaskEntity> implements IWorkPlanTaskService {

}
