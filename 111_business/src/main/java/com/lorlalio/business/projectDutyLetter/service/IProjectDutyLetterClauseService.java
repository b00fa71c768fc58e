/*
 * Service contract for clause entities that adds no operations beyond those IBaseService declares
 * for that type.
 */
package com.lorlalio.business.projectDutyLetter.service;

import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectDutyLetterClauseService extends IBaseService<ProjectDutyLetterClauseEntity> {
}
