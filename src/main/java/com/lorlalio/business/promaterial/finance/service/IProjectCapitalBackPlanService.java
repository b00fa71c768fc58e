/*
 * Service contract for ProjectCapitalBackPlanEntity rows that adds nothing to the generic
 * IBaseService operations.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.ProjectCapitalBackPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectCapitalBackPlanService extends IBaseService<ProjectCapitalBackPlanEntity> {
}
