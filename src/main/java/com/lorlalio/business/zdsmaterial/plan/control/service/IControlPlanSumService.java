package com.lorlalio.business.zdsmaterial.plan.control.service;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumEntity;
import com.lorlalio.business.zdsmaterial.plan.control.vo.ControlPlanSumVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IControlPlanSumService extends IBaseService<ControlPlanSumEntity> {
    /**
     * There are two save entry points: this one takes the VO, and saveOrUpdateEntity takes the
     * entity.
     */
    ControlPlanSumVO saveOrUpdate(ControlPlanSumVO controlPlanSumVO);

    ControlPlanSumEntity saveOrUpdateEntity(ControlPlanSumEntity controlPlanSumEntity);
}
