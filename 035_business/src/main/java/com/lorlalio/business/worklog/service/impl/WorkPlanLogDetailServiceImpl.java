/*
 * Spring service bean that pairs WorkPlanLogDetailEntity with WorkPlanLogDetailMapper through
 * BaseServiceImpl; its body is empty, so every operation is inherited from that base.
 */
package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.WorkPlanLogDetailEntity;
import com.lorlalio.business.worklog.mapper.WorkPlanLogDetailMapper;
import com.lorlalio.business.worklog.service.IWorkPlanLogDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named "workPlanLogDetailService", which keeps it apart from the "workPlanLogDetail" approval
 * hook bean in this package.
 */
@Service("workPlanLogDetailService")
public class WorkPlanLogDetailServiceImpl extends BaseServiceImpl<WorkPlanLogDetailMapper, WorkPlanLogDetailEntity> implements IWorkPlanLogDetailService {

}
