/*
 * Service contract for ProjectCapitalPaymentPlanEntity rows that adds nothing to the generic
 * IBaseService operations.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.ProjectCapitalPaymentPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectCapitalPaymentPlanService extends IBaseService<ProjectCapitalPaymentPlanEntity> {
}
