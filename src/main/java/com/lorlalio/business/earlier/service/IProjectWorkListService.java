/*
 * Service contract for ProjectWorkListEntity that adds nothing beyond the operations IBaseService
 * provides.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.ProjectWorkListEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectWorkListService extends IBaseService<ProjectWorkListEntity> {

}
