/*
 * Spring bean "taskReceiverService" that gives base CRUD over TaskReceiverEntity through
 * TaskReceiverMapper, plus deletion by task id.
 */
package com.lorlalio.business.task.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.task.bean.TaskReceiverEntity;
import com.lorlalio.business.task.mapper.TaskReceiverMapper;
import com.lorlalio.business.task.service.ITaskReceiverService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("taskReceiverService")
public class TaskReceiverServiceImpl extends BaseServiceImpl<TaskReceiverMapper, TaskReceiverEntity> implements ITaskReceiverService {

    @Override
    public void delByTaskIds(List<Long> taskIds) {
        // Issues one delete with task_id IN the ids; assignTask relies on this to clear old
        // receivers, so the new list replaces them.
        super.remove(new QueryWrapper<TaskReceiverEntity>().in("task_id", taskIds));
    }
}
