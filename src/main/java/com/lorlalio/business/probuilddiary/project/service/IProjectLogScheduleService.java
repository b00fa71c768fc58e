/*
 * Service contract for ProjectLogScheduleEntity, adding nothing beyond the generic operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogScheduleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLogScheduleService extends IBaseService<ProjectLogScheduleEntity> {

}
