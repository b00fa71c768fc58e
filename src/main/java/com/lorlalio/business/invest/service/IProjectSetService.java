/*
 * Service type for ProjectSetEntity, taking every operation from IBaseService and declaring none.
 */
package com.lorlalio.business.invest.service;

import com.lorlalio.business.invest.bean.ProjectSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectSetService extends IBaseService<ProjectSetEntity> {
}
