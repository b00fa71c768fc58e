/*
 * Service contract for cost list entities that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.projectDutyLetter.service;

import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterCostlistEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectDutyLetterCostlistService extends IBaseService<ProjectDutyLetterCostlistEntity> {
}
