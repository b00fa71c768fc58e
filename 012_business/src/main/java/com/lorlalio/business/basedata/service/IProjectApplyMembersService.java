/*
 * Service contract for ProjectApplyMembersEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.ProjectApplyMembersEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectApplyMembersService extends IBaseService<ProjectApplyMembersEntity> {
}
