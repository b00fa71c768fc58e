/*
 * Service contract for ProjectLogExamineEntity, adding nothing beyond the generic operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogExamineEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLogExamineService extends IBaseService<ProjectLogExamineEntity> {

}
