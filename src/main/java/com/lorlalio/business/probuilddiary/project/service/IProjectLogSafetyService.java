/*
 * Service contract for ProjectLogSafetyEntity, adding nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogSafetyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLogSafetyService extends IBaseService<ProjectLogSafetyEntity> {

}
