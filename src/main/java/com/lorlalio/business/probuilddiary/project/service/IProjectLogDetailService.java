/*
 * Service contract for ProjectLogDetailEntity, adding nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLogDetailService extends IBaseService<ProjectLogDetailEntity> {

}
