/*
 * Service contract for ControlPlanDetailEntity that adds nothing beyond IBaseService.
 */
package com.lorlalio.business.zdsmaterial.plan.control.service;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlPlanDetailService extends IBaseService<ControlPlanDetailEntity> {
}
