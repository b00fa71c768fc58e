package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.PatrolPlanEntity;
import com.lorlalio.business.projectmanage.mapper.PatrolPlanMapper;
import com.lorlalio.business.projectmanage.service.IPatrolPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 巡查计划实现类
 * </p>
 *
 */
@Service("patrolPlanService")
public class PatrolPlanServiceImpl extends BaseServiceImpl<PatrolPlanMapper, PatrolPlanEntity> implements IPatrolPlanService {

}
