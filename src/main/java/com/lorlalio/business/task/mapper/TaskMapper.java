package com.lorlalio.business.task.mapper;

import com.lorlalio.business.task.bean.TaskEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 任务 Mapper接口
 */
@Mapper
public interface TaskMapper extends BaseCrudMapper<TaskEntity> {

}
