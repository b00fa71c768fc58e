/*
 * Spring service for duty letter entities; it declares no members, so BaseServiceImpl typed with
 * the duty letter mapper and entity supplies everything.
 */
package com.lorlalio.business.projectDutyLetter.service.impl;

import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterEntity;
import com.lorlalio.business.projectDutyLetter.mapper.ProjectDutyLetterMapper;
import com.lorlalio.business.projectDutyLetter.service.IProjectDutyLetterService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named bean projectDutyLetterService, so lookups by that name resolve to this class.
 */
@Service("projectDutyLetterService")
public class ProjectDutyLetterService extends BaseServiceImpl<ProjectDutyLetterMapper, ProjectDutyLetterEntity> implements IProjectDutyLetterService {
}
