/*
 * Service contract for PlanHistoryDetailEntity with no methods beyond the base service.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.PlanHistoryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPlanHistoryDetailService extends IBaseService<PlanHistoryDetailEntity> {
}
