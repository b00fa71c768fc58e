/*
 * Service contract for MaterialMasterPlanSubEntity, adding no methods to those of IBaseService.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.MaterialMasterPlanSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialMasterPlanSubService extends IBaseService<MaterialMasterPlanSubEntity> {

}
