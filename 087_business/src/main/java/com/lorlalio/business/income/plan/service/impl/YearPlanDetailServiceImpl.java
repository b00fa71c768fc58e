package com.lorlalio.business.income.plan.service.impl;

import com.lorlalio.business.income.plan.bean.YearPlanDetailEntity;
import com.lorlalio.business.income.plan.mapper.YearPlanDetailMapper;
import com.lorlalio.business.income.plan.service.IYearPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 年度生产计划--明细表服务实现类
 *
 */
@Service("yearPlanDetailService")
public class YearPlanDetailServiceImpl extends BaseServiceImpl<YearPlanDetailMapper, YearPlanDetailEntity> implements IYearPlanDetailService {

}
