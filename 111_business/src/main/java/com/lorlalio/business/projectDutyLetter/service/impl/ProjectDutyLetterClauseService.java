/*
 * Spring service for clause entities; it declares no members, so all its behaviour is inherited
 * from BaseServiceImpl, typed with the clause mapper and entity.
 */
package com.lorlalio.business.projectDutyLetter.service.impl;

import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterClauseEntity;
import com.lorlalio.business.projectDutyLetter.mapper.ProjectDutyLetterClauseMapper;
import com.lorlalio.business.projectDutyLetter.service.IProjectDutyLetterClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets other beans inject it by the name projectDutyLetterClauseService
 * rather than only by type.
 */
@Service("projectDutyLetterClauseService")
public class ProjectDutyLetterClauseService extends BaseServiceImpl<ProjectDutyLetterClauseMapper, ProjectDutyLetterClauseEntity> implements IProjectDutyLetterClauseService {
}
