package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.ProjectCapitalBackPlanEntity;
import com.lorlalio.business.promaterial.finance.mapper.ProjectCapitalBackPlanMapper;
import com.lorlalio.business.promaterial.finance.service.IProjectCapitalBackPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * ProjectCapitalBackPlan service.
 */
public interface IProjectCapitalBackPlanService extends IBaseService<ProjectCapitalBackPlanEntity> {
}
