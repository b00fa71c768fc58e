/*
 * MyBatis mapper for task-user link rows, with two queries beyond the inherited generic CRUD
 * operations.
 */
package com.lorlalio.business.task.mapper;

import com.lorlalio.business.task.bean.TaskEntity;
import com.lorlalio.business.task.bean.TaskUserEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName: TaskUserMapper
 * @Description: 任务和用户关联mapper
 *
 */
@Mapper
public interface TaskUserMapper extends BaseCrudMapper<TaskUserEntity> {
    public Integer countNumber(@Param("taskState") String taskState, @Param("userId") Long userId, @Param("tenantId") Long tenantId);

    /**
     * Returns task entities rather than link rows, and the filters are taken from the map's keys.
     */
    public List<TaskEntity> queryMyList(Map<String, Object> params);
}
