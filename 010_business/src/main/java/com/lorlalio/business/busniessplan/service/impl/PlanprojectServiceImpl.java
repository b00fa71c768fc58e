/*
 * Spring service bean "planprojectService" that ties PlanprojectMapper to PlanprojectEntity
 * through BaseServiceImpl. The body is empty, so every operation it offers is inherited.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.PlanprojectEntity;
import com.lorlalio.business.busniessplan.mapper.PlanprojectMapper;
import com.lorlalio.business.busniessplan.service.IPlanprojectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("planprojectService")
public class PlanprojectServiceImpl extends BaseServiceImpl<PlanprojectMapper, PlanprojectEntity> implements IPlanprojectService {

}
