package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.WorkPlanPersonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 工作计划人员条目
 */
@Mapper
public interface WorkPlanPersonMapper extends BaseCrudMapper<WorkPlanPersonEntity> {

}
