/*
 * Service contract for ProjectConfessEntity; with nothing declared, its whole surface is
 * IBaseService's.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.ProjectConfessEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectConfessService extends IBaseService<ProjectConfessEntity> {

}
