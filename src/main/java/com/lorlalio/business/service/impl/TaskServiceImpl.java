package com.lorlalio.business.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.bean.TaskEntity;
import com.lorlalio.business.bean.WorkEntity;
import com.lorlalio.business.mapper.TaskMapper;
import com.lorlalio.business.service.ITaskService;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The tasks whose overdue count ThreadTask raises (through the inherited getById and updateById).
 * The members of ITaskService have no caller in the program and are not implemented here.
 */
@Service("taskService")
public class TaskServiceImpl extends BaseServiceImpl<TaskMapper, TaskEntity> implements ITaskService {

    @Override
    public IPage<TaskEntity> queryMyList(QueryParam param) {
        throw new UnsupportedOperationException();
    }

    @Override
    public WorkEntity saveOrgId(WorkEntity workEntity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateWorkHisOrgIdAndOrgName() {
        throw new UnsupportedOperationException();
    }
}
