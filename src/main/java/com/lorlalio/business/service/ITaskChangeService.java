/*
 * Service contract for TaskChangeEntity: adds a save-or-update that returns the entity, deletion
 * by a list of ids, and saveOrgId, which takes and returns a WorkChangeEntity.
 */
package com.lorlalio.business.service;

import com.lorlalio.business.bean.TaskChangeEntity;
import com.lorlalio.business.bean.WorkChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITaskChangeService extends IBaseService<TaskChangeEntity> {
    TaskChangeEntity saveOrUpdateTaskChange(TaskChangeEntity entity);

    void deleteChangeTask(List<Long> ids);

    WorkChangeEntity saveOrgId(WorkChangeEntity workChangeEntity);
}
