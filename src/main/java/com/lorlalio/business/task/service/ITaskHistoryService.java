/*
 * Service over task history rows: base CRUD plus bulk deletion by task id.
 */
package com.lorlalio.business.task.service;

import com.lorlalio.business.task.bean.TaskHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 任务处理记录 服务类接口
 */
public interface ITaskHistoryService extends IBaseService<TaskHistoryEntity> {

    /**
     * Removes every history row whose task id is in the list.
     */
    void delByTaskIds(List<Long> taskIds);
}
