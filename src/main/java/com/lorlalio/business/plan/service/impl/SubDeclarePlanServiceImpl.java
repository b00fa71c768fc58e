/*
 * Service for SubDeclarePlanEntity records with no methods of its own. BaseServiceImpl over
 * SubDeclarePlanMapper provides everything behind ISubDeclarePlanService, as bean
 * "subDeclarePlanService".
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.SubDeclarePlanEntity;
import com.lorlalio.business.plan.mapper.SubDeclarePlanMapper;
import com.lorlalio.business.plan.service.ISubDeclarePlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subDeclarePlanService")
public class SubDeclarePlanServiceImpl extends BaseServiceImpl<SubDeclarePlanMapper, SubDeclarePlanEntity> implements ISubDeclarePlanService {
}
