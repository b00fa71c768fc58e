package com.lorlalio.business.zdsmaterial.plan.control.service;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IControlPlanDetailService extends IBaseService<ControlPlanDetailEntity> {
    /**
     * Takes one project id and returns a list of material ids.
     */
    List<Long> getAllMaterialByProject(Long pId);
}
