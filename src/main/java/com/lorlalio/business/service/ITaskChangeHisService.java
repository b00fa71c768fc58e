/*
 * Service contract for TaskChangeHisEntity that adds nothing to the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.service;

import com.lorlalio.business.bean.TaskChangeHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITaskChangeHisService extends IBaseService<TaskChangeHisEntity> {

}
