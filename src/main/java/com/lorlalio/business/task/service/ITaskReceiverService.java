/*
 * Service over task receiver rows: base CRUD plus bulk deletion by task id.
 */
package com.lorlalio.business.task.service;

import com.lorlalio.business.task.bean.TaskReceiverEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 任务接收人 服务类接口
 */
public interface ITaskReceiverService extends IBaseService<TaskReceiverEntity> {

    /**
     * Removes every receiver row of the listed tasks; assignTask calls it before saving the new
     * receivers.
     */
    void delByTaskIds(List<Long> taskIds);
}
