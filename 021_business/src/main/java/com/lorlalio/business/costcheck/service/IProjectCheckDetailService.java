/*
 * Service contract for ProjectCheckDetailEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.costcheck.service;

import com.lorlalio.business.costcheck.bean.ProjectCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectCheckDetailService extends IBaseService<ProjectCheckDetailEntity> {

}
