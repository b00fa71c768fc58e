/*
 * Service contract for MasterPlanDetailChangeHisEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailChangeHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMasterPlanDetailChangeHisService extends IBaseService<MasterPlanDetailChangeHisEntity> {
}
