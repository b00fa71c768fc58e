package com.lorlalio.business.mapper;

import com.lorlalio.business.bean.TaskChangeHisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * @ClassName: TaskChangeHisMapper
 * @Description: 变更历史mapper
 *
 */
@Mapper
public interface TaskChangeHisMapper extends BaseCrudMapper<TaskChangeHisEntity> {

}
