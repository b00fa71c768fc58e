/*
 * Service for SubDeclarePlanDetailEntity records with nothing of its own. All behaviour comes from
 * BaseServiceImpl bound to SubDeclarePlanDetailMapper, exposed through
 * ISubDeclarePlanDetailService.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.SubDeclarePlanDetailEntity;
import com.lorlalio.business.plan.mapper.SubDeclarePlanDetailMapper;
import com.lorlalio.business.plan.service.ISubDeclarePlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subDeclarePlanDetailService")
public class SubDeclarePlanDetailServiceImpl extends BaseServiceImpl<SubDeclarePlanDetailMapper, SubDeclarePlanDetailEntity> implements ISubDeclarePlanDetailService {
}
