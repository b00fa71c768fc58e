/*
 * Spring service for PlanprojectdetailEntity rows that gets every operation from BaseServiceImpl,
 * typed by PlanprojectdetailMapper, and declares no members; it is registered as
 * planprojectdetailService.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.PlanprojectdetailEntity;
import com.lorlalio.business.busniessplan.mapper.PlanprojectdetailMapper;
import com.lorlalio.business.busniessplan.service.IPlanprojectdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("planprojectdetailService")
public class PlanprojectdetailServiceImpl extends BaseServiceImpl<PlanprojectdetailMapper, PlanprojectdetailEntity> implements IPlanprojectdetailService {
}
