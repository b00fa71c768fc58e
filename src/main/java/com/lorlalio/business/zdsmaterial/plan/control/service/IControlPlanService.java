/*
 * Service contract for ControlPlanEntity that adds category work and a bulk lookup. Two methods
 * return MaterialCategoryEntity values keyed by id: one is driven by a ControlPlanVO and a Boolean
 * flag, the other by category ids. A third lists plans for a list of ids.
 */
package com.lorlalio.business.zdsmaterial.plan.control.service;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanEntity;
import com.lorlalio.business.zdsmaterial.plan.control.vo.ControlPlanVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IControlPlanService extends IBaseService<ControlPlanEntity> {
    Map<Long,MaterialCategoryEntity> validateParentTypeId(ControlPlanVO controlPlanVO, Boolean flag);

    Map<Long,MaterialCategoryEntity> getParentMaterialTypeMap(List<Long> materialCategoryIds);

    List<ControlPlanEntity> getAllByOrgId(List<Long> ids);
}
