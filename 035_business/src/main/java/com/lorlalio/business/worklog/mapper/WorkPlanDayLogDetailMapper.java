package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.WorkPlanDayLogDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 周工作计划日工作表明细
 */
@Mapper
public interface WorkPlanDayLogDetailMapper extends BaseCrudMapper<WorkPlanDayLogDetailEntity> {

}
