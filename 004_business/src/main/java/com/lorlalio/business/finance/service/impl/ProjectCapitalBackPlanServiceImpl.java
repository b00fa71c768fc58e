/*
 * Spring service for project capital back-plan records with no code of its own. Every operation
 * comes from BaseServiceImpl, typed to ProjectCapitalBackPlanMapper and
 * ProjectCapitalBackPlanEntity, and is exposed through IProjectCapitalBackPlanService.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.ProjectCapitalBackPlanEntity;
import com.lorlalio.business.finance.mapper.ProjectCapitalBackPlanMapper;
import com.lorlalio.business.finance.service.IProjectCapitalBackPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectCapitalBackPlanService")
public class ProjectCapitalBackPlanServiceImpl extends BaseServiceImpl<ProjectCapitalBackPlanMapper, ProjectCapitalBackPlanEntity> implements IProjectCapitalBackPlanService {

}
