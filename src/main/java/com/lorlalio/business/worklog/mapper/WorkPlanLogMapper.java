package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.WorkPlanLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 工作计划日志执行情况
 */
@Mapper
public interface WorkPlanLogMapper extends BaseCrudMapper<WorkPlanLogEntity> {

}
