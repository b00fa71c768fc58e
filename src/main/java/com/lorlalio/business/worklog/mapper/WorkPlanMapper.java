package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.WorkPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 工作计划主表
 */
@Mapper
public interface WorkPlanMapper extends BaseCrudMapper<WorkPlanEntity> {

}
