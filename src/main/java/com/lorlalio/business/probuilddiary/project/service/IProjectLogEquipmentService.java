/*
 * Service contract for ProjectLogEquipmentEntity, adding nothing beyond the generic operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEquipmentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLogEquipmentService extends IBaseService<ProjectLogEquipmentEntity> {

}
