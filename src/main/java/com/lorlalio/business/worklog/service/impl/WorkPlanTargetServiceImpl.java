/*
 * Spring service bean that pairs WorkPlanTargetEntity with WorkPlanTargetMapper through
 * BaseServiceImpl; it adds nothing, so all behaviour is inherited.
 */
package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.WorkPlanTargetEntity;
import com.lorlalio.business.worklog.mapper.WorkPlanTargetMapper;
import com.lorlalio.business.worklog.service.IWorkPlanTargetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The name "workPlanTargetService" keeps it apart from the "workPlanTarget" approval hook bean.
 */
@Service("workPlanTargetService")
public class WorkPlanTargetServiceImpl extends BaseServiceImpl<WorkPlanTargetMapper, WorkPlanTargetEntity> implements IWorkPlanTargetService {

}
