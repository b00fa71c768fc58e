/*
 * Spring service bean that pairs WorkPlanLogEntity with WorkPlanLogMapper through BaseServiceImpl;
 * it declares no members, so all operations are inherited.
 */
package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.WorkPlanLogEntity;
import com.lorlalio.business.worklog.mapper.WorkPlanLogMapper;
import com.lorlalio.business.worklog.service.IWorkPlanLogService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the explicit name "workPlanLogService", which callers can use to look it up by
 * name.
 */
@Service("workPlanLogService")
public class WorkPlanLogServiceImpl extends BaseServiceImpl<WorkPlanLogMapper, WorkPlanLogEntity> implements IWorkPlanLogService {

}
