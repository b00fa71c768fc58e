package com.lorlalio.business.zdsmaterial.plan.control.service.impl;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.control.mapper.ControlPlanDetailMapper;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean names must be unique. This one stays distinct from the controlPlanDetail workflow
 * handler.
 */
@Service("controlPlanDetailService")
public class ControlPlanDetailServiceImpl extends BaseServiceImpl<ControlPlanDetailMapper, ControlPlanDetailEntity> implements IControlPlanDetailService {

    /**
     * The custom query is reached through this injected mapper.
     */
    @Autowired
    private ControlPlanDetailMapper mapper;

    @Override
    public List<Long> getAllMaterialByProject(Long pId) {
        // The id passes to the mapper unchanged; a null is not checked here.
        return mapper.getAllMaterialByProject(pId);
    }
}
