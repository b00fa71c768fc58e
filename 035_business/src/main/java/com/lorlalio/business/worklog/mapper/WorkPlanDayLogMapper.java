package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.WorkPlanDayLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 周工作计划日工作表
 */
@Mapper
public interface WorkPlanDayLogMapper extends BaseCrudMapper<WorkPlanDayLogEntity> {

}
