package com.lorlalio.business.income.plan.service.impl;

import com.lorlalio.business.income.plan.bean.SeasonPlanEntity;
import com.lorlalio.business.income.plan.mapper.SeasonPlanMapper;
import com.lorlalio.business.income.plan.service.ISeasonPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 季度生产计划--基础信息表服务实现类
 *
 */
@Service("seasonPlanService")
public class SeasonPlanServiceImpl extends BaseServiceImpl<SeasonPlanMapper, SeasonPlanEntity> implements ISeasonPlanService {

}
