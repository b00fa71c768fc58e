package com.lorlalio.business.task.mapper;

import com.lorlalio.business.task.bean.TaskReceiverEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 任务接收人 Mapper接口
 */
@Mapper
public interface TaskReceiverMapper extends BaseCrudMapper<TaskReceiverEntity> {

}
