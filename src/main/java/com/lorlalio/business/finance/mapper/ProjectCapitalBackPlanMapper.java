package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.ProjectCapitalBackPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface ProjectCapitalBackPlanMapper extends BaseCrudMapper<ProjectCapitalBackPlanEntity> {
}
