package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.WorkPlanTaskEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 工作计划任务条目
 */
@Mapper
public interface WorkPlanTaskMapper extends BaseCrudMapper<WorkPlanTaskEntity> {

}
