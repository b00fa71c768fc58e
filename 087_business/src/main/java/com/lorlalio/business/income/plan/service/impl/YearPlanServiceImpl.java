package com.lorlalio.business.income.plan.service.impl;

import com.lorlalio.business.income.plan.bean.YearPlanEntity;
import com.lorlalio.business.income.plan.mapper.YearPlanMapper;
import com.lorlalio.business.income.plan.service.IYearPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 年度生产计划--基础信息表服务实现类
 *
 */
@Service("yearPlanService")
public class YearPlanServiceImpl extends BaseServiceImpl<YearPlanMapper, YearPlanEntity> implements IYearPlanService {

}
