/*
 * Spring service for cost list entities; it declares no members, so all its behaviour comes from
 * BaseServiceImpl bound to the cost list mapper and entity.
 */
package com.lorlalio.business.projectDutyLetter.service.impl;

import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterCostlistEntity;
import com.lorlalio.business.projectDutyLetter.mapper.ProjectDutyLetterCostlistMapper;
import com.lorlalio.business.projectDutyLetter.service.IProjectDutyLetterCostlistService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the explicit bean name projectDutyLetterCostlistService so it can be injected
 * by that name.
 */
@Service("projectDutyLetterCostlistService")
public class ProjectDutyLetterCostlistService extends BaseServiceImpl<ProjectDutyLetterCostlistMapper, ProjectDutyLetterCostlistEntity> implements IProjectDutyLetterCostlistService {
}
