/*
 * Service contract for TaskLibraryEntity rows; it adds nothing to IBaseService.
 */
package com.lorlalio.business.progress.service;

import com.lorlalio.business.progress.bean.TaskLibraryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITaskLibraryService extends IBaseService<TaskLibraryEntity> {
}
