/*
 * Service contract for ProjectSubEntity whose methods all come from IBaseService.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.ProjectSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectSubService extends IBaseService<ProjectSubEntity> {

}
