/*
 * Service contract for ProjectApplyOuterPeopleEntity; every method it exposes is inherited from
 * IBaseService.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.ProjectApplyOuterPeopleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectApplyOuterPeopleService extends IBaseService<ProjectApplyOuterPeopleEntity> {
}
