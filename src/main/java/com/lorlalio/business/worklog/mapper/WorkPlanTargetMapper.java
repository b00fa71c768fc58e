package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.WorkPlanTargetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 工作计划目标条目
 */
@Mapper
public interface WorkPlanTargetMapper extends BaseCrudMapper<WorkPlanTargetEntity> {

}
