/*
 * Service contract for ProjectExceptionEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ProjectExceptionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectExceptionService extends IBaseService<ProjectExceptionEntity> {
}
