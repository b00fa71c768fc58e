/*
 * Spring bean "projectCapitalBackPlanService" that gives project capital back plan entities
 * whatever BaseServiceImpl provides over ProjectCapitalBackPlanMapper, with no added methods.
 */
package com.lorlalio.business.promaterial.finance.service.impl;

import com.lorlalio.business.promaterial.finance.bean.ProjectCapitalBackPlanEntity;
import com.lorlalio.business.promaterial.finance.mapper.ProjectCapitalBackPlanMapper;
import com.lorlalio.business.promaterial.finance.service.IProjectCapitalBackPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectCapitalBackPlanService") 
public class ProjectCapitalBackPlanServiceImpl extends BaseServiceImpl<ProjectCapitalBackPlanMapper, ProjectCapitalBackPlanEntity> implements IProjectCapitalBackPlanService {

}
