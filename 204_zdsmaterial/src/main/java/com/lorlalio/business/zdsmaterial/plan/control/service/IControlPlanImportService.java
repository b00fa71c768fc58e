/*
 * Service contract for ControlPlanImportEntity that adds no operations to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.zdsmaterial.plan.control.service;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanImportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlPlanImportService extends IBaseService<ControlPlanImportEntity> {

}
