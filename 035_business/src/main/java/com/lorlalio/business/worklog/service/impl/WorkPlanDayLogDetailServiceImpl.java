package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.WorkPlanDayLogDetailEntity;
import com.lorlalio.business.worklog.mapper.WorkPlanDayLogDetailMapper;
import com.lorlalio.business.worklog.service.IWorkPlanDayLogDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 日周月报详情 服务实现类
 * </p>
 *
 *
 */
@Service("workPlanDayLogDetailService")
public class WorkPlanDayLogDetailServiceImpl extends BaseServiceImpl<WorkPlanDayLogDetailMapper, WorkPlanDayLogDetailEntity> implements IWorkPlanDayLogDetailService {

}
