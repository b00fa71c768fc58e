/*
 * Spring service bean that pairs WorkPlanPersonEntity with WorkPlanPersonMapper through
 * BaseServiceImpl; its body is empty, so every operation comes from the generic base.
 */
package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.WorkPlanPersonEntity;
import com.lorlalio.business.worklog.mapper.WorkPlanPersonMapper;
import com.lorlalio.business.worklog.service.IWorkPlanPersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the explicit bean name "workPlanPersonService" rather than a derived default.
 */
@Service("workPlanPersonService")
public class WorkPlanPersonServiceImpl extends BaseServiceImpl<WorkPlanPersonMapper, WorkPlanPersonEntity> implements IWorkPlanPersonService {

}
