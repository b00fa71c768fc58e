/*
 * Service contract for MaterialMasterPlanEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.MaterialMasterPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialMasterPlanService extends IBaseService<MaterialMasterPlanEntity> {

}
