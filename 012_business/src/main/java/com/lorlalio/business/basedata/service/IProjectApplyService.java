/*
 * Service contract for ProjectApplyEntity, relying entirely on the methods IBaseService declares.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.ProjectApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectApplyService extends IBaseService<ProjectApplyEntity> {
}
