package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.ProjectCapitalBackPlanEntity;
import com.lorlalio.business.finance.mapper.ProjectCapitalBackPlanMapper;
import com.lorlalio.business.finance.service.IProjectCapitalBackPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectCapitalBackPlanService extends IBaseService<ProjectCapitalBackPlanEntity> {
}
