/*
 * Service contract for task-user links, adding a count by task state and user to the base service
 * operations.
 */
package com.lorlalio.business.task.service;

import com.lorlalio.business.task.bean.TaskUserEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: ITaskUserService
 * @Description: 任务用户接口
 *
 */
public interface ITaskUserService extends IBaseService<TaskUserEntity> {
    public Integer countNumber(String taskState,Long userid);
}
