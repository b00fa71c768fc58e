/*
 * Service contract for ProjectLogQualityEntity, adding nothing beyond the generic operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogQualityEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLogQualityService extends IBaseService<ProjectLogQualityEntity> {

}
