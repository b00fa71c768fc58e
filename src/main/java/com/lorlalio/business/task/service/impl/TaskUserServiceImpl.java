/*
 * Implements the task-user service by passing the count on to the mapper along with the current
 * tenant.
 */
package com.lorlalio.business.task.service.impl;

import com.lorlalio.business.task.bean.TaskUserEntity;
import com.lorlalio.business.task.mapper.TaskUserMapper;
import com.lorlalio.business.task.service.ITaskUserService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TaskUserServiceImpl extends BaseServiceImpl<TaskUserMapper, TaskUserEntity> implements ITaskUserService {
    @Autowired
    private TaskUserMapper taskUserMapper;

    @Override
    public Integer countNumber(String taskState,Long userId) {
        // The tenant id is not a parameter here: it is read from InvocationInfoProxy for the
        // current invocation and passed as the mapper's third argument.
        return taskUserMapper.countNumber(taskState,userId, InvocationInfoProxy.getTenantid());
    }
}
