package com.lorlalio.business.mapper;

import com.lorlalio.business.bean.TaskChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * @ClassName: TaskChangeMapper
 * @Description: 变更表mapper
 *
 */
@Mapper
public interface TaskChangeMapper extends BaseCrudMapper<TaskChangeEntity> {

}
