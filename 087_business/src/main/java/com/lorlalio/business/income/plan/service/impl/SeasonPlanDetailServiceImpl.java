package com.lorlalio.business.income.plan.service.impl;

import com.lorlalio.business.income.plan.bean.SeasonPlanDetailEntity;
import com.lorlalio.business.income.plan.mapper.SeasonPlanDetailMapper;
import com.lorlalio.business.income.plan.service.ISeasonPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 季度生产计划--明细表服务实现类
 *
 */
@Service("seasonPlanDetailService")
public class SeasonPlanDetailServiceImpl extends BaseServiceImpl<SeasonPlanDetailMapper, SeasonPlanDetailEntity> implements ISeasonPlanDetailService {

}
