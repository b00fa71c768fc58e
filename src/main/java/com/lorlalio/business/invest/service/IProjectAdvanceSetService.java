/*
 * Service type for ProjectAdvanceSetEntity, taking every operation from IBaseService and declaring
 * none itself.
 */
package com.lorlalio.business.invest.service;

import com.lorlalio.business.invest.bean.ProjectAdvanceSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectAdvanceSetService extends IBaseService<ProjectAdvanceSetEntity> {
}
