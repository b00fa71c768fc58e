/*
 * Spring bean "projectCapitalPaymentPlanService" that gives project capital payment plan entities
 * whatever BaseServiceImpl provides over ProjectCapitalPaymentPlanMapper, with no added methods.
 */
package com.lorlalio.business.promaterial.finance.service.impl;

import com.lorlalio.business.promaterial.finance.bean.ProjectCapitalPaymentPlanEntity;
import com.lorlalio.business.promaterial.finance.mapper.ProjectCapitalPaymentPlanMapper;
import com.lorlalio.business.promaterial.finance.service.IProjectCapitalPaymentPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectCapitalPaymentPlanService") 
public class ProjectCapitalPaymentPlanServiceImpl extends BaseServiceImpl<ProjectCapitalPaymentPlanMapper, ProjectCapitalPaymentPlanEntity> implements IProjectCapitalPaymentPlanService {

}
