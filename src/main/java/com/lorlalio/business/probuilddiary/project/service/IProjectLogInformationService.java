/*
 * Service contract for ProjectLogInformationEntity, adding nothing beyond the generic operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogInformationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLogInformationService extends IBaseService<ProjectLogInformationEntity> {

}
