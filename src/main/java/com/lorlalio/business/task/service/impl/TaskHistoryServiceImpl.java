/*
 * Spring bean "taskHistoryService" that gives base CRUD over TaskHistoryEntity through
 * TaskHistoryMapper, plus deletion by task id.
 */
package com.lorlalio.business.task.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.task.bean.TaskHistoryEntity;
import com.lorlalio.business.task.mapper.TaskHistoryMapper;
import com.lorlalio.business.task.service.ITaskHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("taskHistoryService")
public class TaskHistoryServiceImpl extends BaseServiceImpl<TaskHistoryMapper, TaskHistoryEntity> implements ITaskHistoryService {

    @Override
    public void delByTaskIds(List<Long> taskIds) {
        // Issues one delete with task_id IN the given ids, so all history of those tasks goes,
        // whatever its state.
        super.remove(new QueryWrapper<TaskHistoryEntity>().in("task_id", taskIds));
    }
}
