/*
 * Service contract for ProjectLogMaterialEntity, adding nothing beyond the generic operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogMaterialEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLogMaterialService extends IBaseService<ProjectLogMaterialEntity> {

}
