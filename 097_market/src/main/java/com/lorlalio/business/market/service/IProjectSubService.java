/*
 * Service contract for ProjectSubEntity that adds one project-wide delete to the inherited base
 * operations.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.ProjectSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectSubService extends IBaseService<ProjectSubEntity> {
    void delSubById(Long projectId);
}
