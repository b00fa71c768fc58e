/*
 * Service contract for ControlPlanSumEntity with only the IBaseService operations.
 */
package com.lorlalio.business.zdsmaterial.plan.control.service;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlPlanSumService extends IBaseService<ControlPlanSumEntity> {
}
