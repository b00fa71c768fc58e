/*
 * Service contract for WorkerEntity with only the generic IBaseService operations.
 */
package com.lorlalio.business.labor.service;

import com.lorlalio.business.labor.bean.WorkerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkerService extends IBaseService<WorkerEntity> {
}
