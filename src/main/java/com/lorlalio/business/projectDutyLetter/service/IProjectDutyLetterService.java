/*
 * Service contract for duty letter entities, adding nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.projectDutyLetter.service;

import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectDutyLetterService extends IBaseService<ProjectDutyLetterEntity> {
}
