/*
 * Service contract for MasterPlanDetailChangeEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMasterPlanDetailChangeService extends IBaseService<MasterPlanDetailChangeEntity> {
}
