/*
 * Service contract for ProjectLogTypeEntity, adding nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogTypeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLogTypeService extends IBaseService<ProjectLogTypeEntity> {

}
