/*
 * Service interface for PlanOverdraftEntity that adds nothing to the generic operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.profinance.plan.service;

import com.lorlalio.business.profinance.plan.bean.PlanOverdraftEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPlanOverdraftService extends IBaseService<PlanOverdraftEntity> {
}
