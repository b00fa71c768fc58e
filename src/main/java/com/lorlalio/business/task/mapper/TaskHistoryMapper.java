package com.lorlalio.business.task.mapper;

import com.lorlalio.business.task.bean.TaskHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 任务处理记录 Mapper接口
 */
@Mapper
public interface TaskHistoryMapper extends BaseCrudMapper<TaskHistoryEntity> {

}
