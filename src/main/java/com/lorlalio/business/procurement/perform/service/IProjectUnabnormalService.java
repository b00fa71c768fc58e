/*
 * Service contract for ProjectUnabnormalEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ProjectUnabnormalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectUnabnormalService extends IBaseService<ProjectUnabnormalEntity> {
}
