/*
 * Service contract for ProjectLogOtherEntity, adding nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLogOtherService extends IBaseService<ProjectLogOtherEntity> {

}
