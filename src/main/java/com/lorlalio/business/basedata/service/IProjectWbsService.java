/*
 * Service contract for ProjectWbsEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.ProjectWbsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectWbsService extends IBaseService<ProjectWbsEntity> {
}
